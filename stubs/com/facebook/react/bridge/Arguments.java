package com.facebook.react.bridge;

/** Stand-in for React Native's class of this name. */
public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }
}
