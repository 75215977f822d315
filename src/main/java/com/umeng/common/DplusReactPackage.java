/*
 * Supplies React Native with one native module, a VerifyModule built for the given context, and no
 * view managers. The module is constructed before VerifyModule.inited runs on the same context.
 */
package com.umeng.common;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.umeng.verify.VerifyModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DplusReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        VerifyModule verifyModule = new VerifyModule(reactContext);
        // inited reaches the module through the static field its constructor sets.
        VerifyModule.inited(reactContext);
        // Arrays.asList gives a fixed-size list, so callers cannot add modules to it.
        return Arrays.<NativeModule>asList(verifyModule);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
