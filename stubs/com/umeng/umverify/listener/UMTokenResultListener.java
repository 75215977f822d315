package com.umeng.umverify.listener;

/** Plain stand-in for the Umeng verify SDK's token listener. */
public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
