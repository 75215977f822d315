/*
 * Registers TXIMModule with React Native as this package's only native module, creating a new
 * instance for each React context, and supplies no view managers.
 */
package com.LanraRa.YouYouApp.txim;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TXIMPackage implements ReactPackage{
  private TXIMModule tXIMModule;

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    tXIMModule =new TXIMModule(reactContext);
    return Arrays.<NativeModule>asList(tXIMModule);
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
