/*
 * Shared Robolectric fixture. Before each test it runs MainActivity through setup, then takes the
 * ReactInstanceManager from MainApplication's host and its current context, so subclasses work
 * against a live React instance. events filters the calls recorded in the context's jsCalls down
 * to device-event payloads. idle drains the main looper so that posted callbacks run.
 */
package com.LanraRa.YouYouApp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does: the Application, then MainActivity, which builds React. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected ReactInstanceManager instanceManager;
    protected ReactApplicationContext reactContext;

    @Before
    public void startApp() {
        // setup drives create, start and resume, so the activity is resumed when each test body
        // begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        instanceManager = ((MainApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
        reactContext = instanceManager.getCurrentReactContext();
    }

    /** The payloads JS received on the device event with this name, in order. */
    protected List<Object> events(String name) {
        List<Object> payloads = new ArrayList<>();
        for (Object[] call : reactContext.jsCalls) {
            // Only two-element calls count as device events, holding name then payload; calls of
            // any other length are skipped.
            if (call.length == 2 && name.equals(call[0])) {
                payloads.add(call[1]);
            }
        }
        return payloads;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
