package com.tencent.imsdk.v2;

// Stand-in (in-memory replacement) for the Tencent IM v2 SDK class V2TIMCallback,
// used because the real SDK is native and needs Tencent's server.
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
