/*
 * Wraps a real-time stream player in a render surface that React Native places as a native view.
 * The constructor creates the player, initialises it with default settings, attaches an event
 * listener and binds this surface as its render window. Setting a non-empty URI builds the player
 * URL and starts playback, while start, stop and releasePlayer forward straight to the player.
 * Player errors and some state changes go to JavaScript as events on this view's id.
 */
package com.LanraRa.YouYouApp.plvideo.playactivity;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qiniu.droid.rtplayer.QNError;
import com.qiniu.droid.rtplayer.QNRTPlayer;
import com.qiniu.droid.rtplayer.QNRTPlayerFactory;
import com.qiniu.droid.rtplayer.QNRTPlayerSetting;
import com.qiniu.droid.rtplayer.QNRTPlayerUrl;
import com.qiniu.droid.rtplayer.render.QNSurfaceView;

import javax.annotation.Nullable;

public class MyPLVideoView extends QNSurfaceView {
    /**
     * Public and created once in the constructor, so every other method relies on it being
     * non-null.
     */
    public QNRTPlayer qNRTPlayer;
    private QNRTPlayerUrl mRTUrl;

    private String mUri;

    /**
     * Null or empty URIs are ignored, leaving any earlier URL and playback as they were; any other
     * value replaces the URL and plays it at once.
     */
    private void initCofig() {
        if (!"".equals(getmUri()) && (null != getmUri())) {
            mRTUrl = new QNRTPlayerUrl();
            mRTUrl.setURL(getmUri());
            Log.i("播放之前start",getmUri());
            start();
        }
    }

    public void setmUri(String mUri) {
        Log.i("setUri View------","" + mUri);
        this.mUri = mUri;
        initCofig();
    }

    public String getmUri() {
        return mUri;
    }
    public  MyPLVideoView(final Context context) {
        super(context);
        Log.i("MyPLVideoView构造函数","kaishi");
        this.qNRTPlayer = QNRTPlayerFactory.createQNRTPlayer(context);
        this.qNRTPlayer.initPlayer(new QNRTPlayerSetting());
        this.qNRTPlayer.setEventListener(new MyEventListener());
        this.qNRTPlayer.setSurfaceRenderWindow(this);
    }

    /**
     * Runs reLayout after every layout request, so the view is measured and positioned right away
     * whenever a layout is requested.
     */
    public void requestLayout()
    {
        super.requestLayout();
        reLayout();
    }

    public void reLayout() {
        // Skipped until the view has a size; a 1080 by 608 view, for example, is measured with
        // EXACTLY specs of 1080 and 608, so it keeps its current dimensions.
        if ((getWidth() > 0) && (getHeight() > 0)) {
            int width = View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY);
            Log.e("MyPLVideoView", "MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)" + width);
            Log.e("MyPLVideoView", "MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)" + height);
            measure(width, height);
            // Lays the view out again at its current bounds, so repeated requests do not move it.
            layout(getLeft(), getTop(), getWidth() + getLeft(), getHeight() + getTop());
        }
    }

    /**
     * Assumes the context is a ReactContext, as it is for views made by the manager; the event
     * name must be one the manager exports.
     */
    public void sendEvent(String eventName, @Nullable WritableMap params)
    {
        ((ReactContext)getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), eventName, params);
    }

    private class MyEventListener
            implements QNRTPlayer.EventListener
    {
        public void onPlayerError(QNError error)
        {
            WritableMap map = Arguments.createMap();
            // The code is forwarded to JS; every error code is handled the same way.
            map.putInt("errorCode", error.mCode);
            sendEvent("onPlayerError", map);
            Log.i("播放error状态-------", "" + error.mCode);
        }

        public void onPlayerInfo(int info, Object extra)
        {
        }

        public void onPlayerStateChanged(int state)
        {
            Log.i("播放状态-------", "" + state);
            switch (state) {
                default:
                    return;
                // Restarts playback from the same URL before reporting onPlayEnd, so the stream
                // plays again in a loop.
                case 4:
                    start();
                    sendEvent("onPlayEnd", null);
                    return;
                // Lays the view out again before reporting onPrepared.
                case 3:
                    reLayout();
                    sendEvent("onPrepared", null);
                    return;
            }
        }
    }

    public void start()
    {
        this.qNRTPlayer.playUrl(this.mRTUrl);
    }

    public void stop()
    {
        this.qNRTPlayer.stopPlay();
    }

    public void releasePlayer()
    {
        this.qNRTPlayer.releasePlayer();
    }
}
