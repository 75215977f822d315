/*
 * Registers the native video view with React Native by supplying one view manager, which exposes
 * the player view to JavaScript. It supplies no native modules, so the empty list is returned.
 */
package com.LanraRa.YouYouApp.plvideo.module;

import com.LanraRa.YouYouApp.plvideo.playactivity.PLVideoViewManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PLVideoReactPackage implements ReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        return Arrays.<ViewManager>asList(new PLVideoViewManager());
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        return new ArrayList<>();
    }
}
