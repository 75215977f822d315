package com.facebook.react.bridge;

/** Stand-in for React Native's interface of this name. */
public interface NativeModule {
    String getName();

    void onCatalystInstanceDestroy();
}
