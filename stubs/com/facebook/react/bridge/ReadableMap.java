package com.facebook.react.bridge;

import java.util.HashMap;

/** Stand-in for React Native's interface of this name: a map from or to JS. */
public interface ReadableMap {
    int getInt(String name);

    String getString(String name);

    ReadableMap getMap(String name);

    HashMap<String, Object> toHashMap();
}
