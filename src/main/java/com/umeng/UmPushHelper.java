package com.umeng;

import android.app.Application;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * Starts the push SDK when the app starts.
 */
public class UmPushHelper {
    private static final String TAG = "UmPushHelper";
    private static final UmPushHelper instance = new UmPushHelper();

    public static UmPushHelper getInstance() {
        return instance;
    }

    public void init(Application application) {
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_CHANNEL",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // Registration fails when there is no push server; the app runs on without push.
        PushAgent.getInstance(application).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                Log.e(TAG, "register failed: " + code + " " + message);
            }
        });
    }
}
