package com.qiniu.droid.rtplayer.render;

import android.content.Context;
import android.view.SurfaceView;

/** Plain stand-in for the Qiniu real-time player's render surface (the player is not served). */
public class QNSurfaceView extends SurfaceView {
    public QNSurfaceView(Context context) {
        super(context);
    }
}
