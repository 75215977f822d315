package com.qiniu.droid.rtplayer;

import com.qiniu.droid.rtplayer.render.QNSurfaceView;

/**
 * Plain stand-in for the Qiniu real-time player (a renderer, not served). It decodes and shows
 * nothing, but keeps a player's states: playing a URL reports STATE_PLAYING, a missing URL or a
 * released player reports an error, and stopping or releasing changes the state. It never reports
 * a stream's end, since it streams nothing.
 */
public class QNRTPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_RELEASED = 6;
    private static final int ERROR_INVALID_URL = 10001;
    private static final int ERROR_PLAYER_RELEASED = 10002;

    public interface EventListener {
        void onPlayerError(QNError error);

        void onPlayerInfo(int info, Object extra);

        void onPlayerStateChanged(int state);
    }

    private EventListener mListener;
    private int mState = STATE_IDLE;

    QNRTPlayer() {
    }

    public void initPlayer(QNRTPlayerSetting setting) {
    }

    public void setEventListener(EventListener listener) {
        mListener = listener;
    }

    public void setSurfaceRenderWindow(QNSurfaceView surfaceView) {
    }

    public void playUrl(QNRTPlayerUrl url) {
        if (mState == STATE_RELEASED) {
            error(ERROR_PLAYER_RELEASED);
        } else if (url == null || url.url == null || url.url.isEmpty()) {
            error(ERROR_INVALID_URL);
        } else {
            changeState(STATE_PLAYING);
        }
    }

    public void stopPlay() {
        if (mState == STATE_PLAYING) {
            changeState(STATE_STOPPED);
        }
    }

    public void releasePlayer() {
        if (mState != STATE_RELEASED) {
            changeState(STATE_RELEASED);
        }
    }

    private void changeState(int state) {
        mState = state;
        if (mListener != null) {
            mListener.onPlayerStateChanged(state);
        }
    }

    private void error(int code) {
        if (mListener != null) {
            mListener.onPlayerError(new QNError(code));
        }
    }
}
