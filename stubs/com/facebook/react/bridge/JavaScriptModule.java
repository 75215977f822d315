package com.facebook.react.bridge;

/** Stand-in for React Native's marker of the interfaces that JS implements. */
public interface JavaScriptModule {
}
