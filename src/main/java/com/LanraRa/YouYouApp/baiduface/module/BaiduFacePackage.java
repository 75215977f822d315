/*
 * Gives React Native a package whose module and view manager factories both return empty lists, so
 * adding it to a host exposes nothing to JavaScript.
 */
package com.LanraRa.YouYouApp.baiduface.module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registered by MainApplication and handed out by MainApplication.getBaiduFacePackage(). It
 * exports no module or view.
 */
public class BaiduFacePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The shared empty list is immutable, so a caller that tries to add modules to it gets an
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
