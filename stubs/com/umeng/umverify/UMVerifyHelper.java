package com.umeng.umverify;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Plain stand-in for the Umeng one-key verify SDK (a carrier sign-in service, not served). The
 * environment is usable when the device's SIM is ready; a login token is then a fresh random one.
 * Each answer goes to the current listener as a JSON string. Each getInstance call gives a helper
 * of its own.
 */
public class UMVerifyHelper {
    private final Context context;
    private UMTokenResultListener listener;

    private UMVerifyHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        UMVerifyHelper helper = new UMVerifyHelper(context);
        helper.listener = listener;
        return helper;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        if (simReady()) {
            listener.onTokenSuccess(result("env available", null));
        } else {
            listener.onTokenFailed(result("no SIM ready", null));
        }
    }

    public void getLoginToken(Context context, int timeout) {
        if (simReady()) {
            listener.onTokenSuccess(result("token", UUID.randomUUID().toString()));
        } else {
            listener.onTokenFailed(result("no SIM ready", null));
        }
    }

    private boolean simReady() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    private static String result(String msg, String token) {
        try {
            return new JSONObject().put("msg", msg).putOpt("token", token).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
