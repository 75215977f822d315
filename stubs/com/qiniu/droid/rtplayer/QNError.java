package com.qiniu.droid.rtplayer;

/** Plain stand-in for the Qiniu real-time player's error. */
public class QNError {
    public final int mCode;

    QNError(int code) {
        mCode = code;
    }
}
