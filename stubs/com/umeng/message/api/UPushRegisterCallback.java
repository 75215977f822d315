package com.umeng.message.api;

/** Plain stand-in for the Umeng push SDK's registration callback. */
public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
