package com.facebook.react.bridge;

/** Stand-in for React Native's interface of this name. */
public interface WritableMap extends ReadableMap {
    void putInt(String key, int value);

    void putString(String key, String value);

    void putMap(String key, ReadableMap value);

    void merge(ReadableMap source);
}
