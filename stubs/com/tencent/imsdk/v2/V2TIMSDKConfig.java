package com.tencent.imsdk.v2;

// Stand-in (in-memory replacement) for the Tencent IM v2 SDK class V2TIMSDKConfig,
// used because the real SDK is native and needs Tencent's server.
public class V2TIMSDKConfig {
    /** There is no SDK log here, so the level is not kept. */
    public void setLogLevel(int level) {}
}
