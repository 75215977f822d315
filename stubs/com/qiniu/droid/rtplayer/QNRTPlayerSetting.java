package com.qiniu.droid.rtplayer;

/** Plain stand-in for the Qiniu real-time player's settings; the defaults are all it has. */
public class QNRTPlayerSetting {
}
