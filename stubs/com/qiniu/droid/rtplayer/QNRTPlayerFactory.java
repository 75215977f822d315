package com.qiniu.droid.rtplayer;

import android.content.Context;

/** Plain stand-in for the Qiniu real-time player's factory. */
public class QNRTPlayerFactory {
    public static QNRTPlayer createQNRTPlayer(Context context) {
        return new QNRTPlayer();
    }
}
