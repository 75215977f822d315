package com.facebook.react.bridge;

/** Stand-in for React Native's interface of this name: an array from JS (no member is read). */
public interface ReadableArray {
}
