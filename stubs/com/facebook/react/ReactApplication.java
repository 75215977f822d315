package com.facebook.react;

/** Stand-in for React Native's interface of this name. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
