package com.umeng.socialize.media;

/**
 * Plain stand-in for the Umeng share SDK's DingTalk callback activity (the share SDK is not
 * served): like ShareCallbackActivity, it closes at once.
 */
public class DingCallBack extends ShareCallbackActivity {
}
