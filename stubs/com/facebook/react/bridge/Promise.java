package com.facebook.react.bridge;

/** Stand-in for React Native's interface of this name: a JS promise handed to a module. */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, WritableMap userInfo);
}
