package com.qiniu.droid.rtplayer;

/** Plain stand-in for the Qiniu real-time player's stream address. */
public class QNRTPlayerUrl {
    String url;

    public void setURL(String url) {
        this.url = url;
    }
}
