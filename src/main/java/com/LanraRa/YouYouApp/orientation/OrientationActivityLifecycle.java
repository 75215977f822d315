/*
 * Forwards activity lifecycle events to a shared set of OrientationListeners: a resume calls
 * start, a pause calls stop and a destroy calls release on every registered listener, and the
 * other callbacks do nothing. Listeners join through registerListeners, which OrientationModule
 * calls from its constructor, and this class has no way to remove them. So a released module still
 * receives later start and stop calls, which its null checks turn into no-ops.
 */
package com.LanraRa.YouYouApp.orientation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Starts the registered orientation listeners when an activity resumes, stops them when it pauses
 * and releases them when it is destroyed.
 */
public class OrientationActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Created when the class loads, so getInstance never returns null and every module registers
     * into the same set.
     */
    private static final OrientationActivityLifecycle instance = new OrientationActivityLifecycle();
    /**
     * Each loop here works on a snapshot of this set, so a registration during a callback cannot
     * throw ConcurrentModificationException, and an equal listener is stored only once.
     */
    private final Set<OrientationListeners> listeners = new CopyOnWriteArraySet<>();

    public static OrientationActivityLifecycle getInstance() {
        return instance;
    }

    void registerListeners(OrientationListeners listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (OrientationListeners listener : listeners) {
            listener.start();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (OrientationListeners listener : listeners) {
            listener.stop();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (OrientationListeners listener : listeners) {
            listener.release();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
