package com.facebook.react.bridge;

/**
 * Stand-in for React Native's class of this name. It settles once: resolve calls the resolve
 * callback with the value, reject calls the reject callback with a map of code and message or
 * userInfo; later calls are ignored.
 */
public class PromiseImpl implements Promise {
    private Callback mResolve;
    private Callback mReject;

    public PromiseImpl(Callback resolve, Callback reject) {
        mResolve = resolve;
        mReject = reject;
    }

    @Override
    public void resolve(Object value) {
        if (mResolve != null) {
            mResolve.invoke(value);
        }
        settled();
    }

    @Override
    public void reject(String code, String message) {
        reject(code, message, null);
    }

    @Override
    public void reject(String code, WritableMap userInfo) {
        reject(code, null, userInfo);
    }

    private void reject(String code, String message, WritableMap userInfo) {
        if (mReject != null) {
            WritableMap error = new WritableNativeMap();
            error.putString("code", code);
            error.putString("message", message);
            error.putMap("userInfo", userInfo);
            mReject.invoke(error);
        }
        settled();
    }

    private void settled() {
        mResolve = null;
        mReject = null;
    }
}
