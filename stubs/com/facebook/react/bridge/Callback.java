package com.facebook.react.bridge;

/** Stand-in for React Native's interface of this name: a JS function handed to a module. */
public interface Callback {
    void invoke(Object... args);
}
