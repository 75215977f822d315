/*
 * Wraps an OrientationEventListener that turns sensor angles into one of four names and emits
 * orientationDidChange only when the name differs from the last one sent. The constructor
 * registers the module with the shared OrientationActivityLifecycle, which then calls start, stop
 * and release.
 */
package com.LanraRa.YouYouApp.orientation;

import android.view.OrientationEventListener;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Tells JS, by the device event orientationDidChange, each time the device turns from one quarter
 * to another while an activity is resumed (OrientationActivityLifecycle starts and stops it).
 */
public class OrientationModule extends ReactContextBaseJavaModule implements OrientationListeners {
    /** The quarters around 0, 90, 180 and 270 degrees, each that angle plus or minus 45. */
    private static final String[] ORIENTATIONS = {"PORTRAIT", "LANDSCAPE-RIGHT", "PORTRAIT-UPSIDEDOWN", "LANDSCAPE-LEFT"};
    private OrientationEventListener mOrientationListener;
    /**
     * Null until the first known reading, so that reading always emits.
     */
    private String mLastOrientation;

    public OrientationModule(final ReactApplicationContext reactContext) {
        super(reactContext);
        mOrientationListener = new OrientationEventListener(reactContext) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Adding 45 centres each quarter on its angle: 30 gives 75/90 = 0, PORTRAIT; 100
                // gives 145/90 = 1, LANDSCAPE-RIGHT; 330 gives 375/90 = 4, which % 4 wraps to 0,
                // PORTRAIT.
                String orientation = ORIENTATIONS[(degrees + 45) / 90 % 4];
                if (!orientation.equals(mLastOrientation)) {
                    mLastOrientation = orientation;
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("orientationDidChange", orientation);
                }
            }
        };
        OrientationActivityLifecycle.getInstance().registerListeners(this);
    }

    @Override
    public String getName() {
        return "Orientation";
    }

    @Override
    public void start() {
        // Without a usable sensor the listener stays disabled and no events are ever emitted.
        if (mOrientationListener != null && mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    @Override
    public void stop() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void release() {
        stop();
        // Once the listener is null, the checks in start and stop make later lifecycle calls do
        // nothing.
        mOrientationListener = null;
    }
}
