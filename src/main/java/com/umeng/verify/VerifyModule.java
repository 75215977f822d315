/*
 * Bridges one-step phone login into React Native. JS calls oneStepLogin with a URL, which asks the
 * shared helper to check the verification environment. On success, the token listener opens
 * OneKeyLoginActivity for a result, and the activity-result listener sends the returned
 * phone-number JSON to JS as a PHONE_NUMBER event. On failure, "{}" is emitted instead. inited
 * needs a constructed module, and oneStepLogin needs inited to have run first.
 */
package com.umeng.verify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.HashMap;
import java.util.Map;

public class VerifyModule extends ReactContextBaseJavaModule {

    private ReactApplicationContext mContext;
    static final private String PHONE_NUMBER = "PHONE_NUMBER";
    static final private String PHONE_NUMBER_KEY = "PHONE_NUMBER_EVENT_NAME";
    private static String moduleName = "VerifyModule";
    /**
     * Set by the constructor so the static inited can reach this instance's context and listeners;
     * the most recently constructed module is the one used.
     */
    private static VerifyModule mVerifyModule;
    /**
     * Created in inited and shared by all instances; it stays null until inited runs.
     */
    private static UMVerifyHelper umVerifyHelper;
    private String mToken = "";
    private Boolean sdkEnv = true;
    /**
     * Stored here because the environment check answers later, in onTokenSuccess, which passes it
     * on to the login activity.
     */
    private String mUrl = "";

    public VerifyModule(ReactApplicationContext context) {
        super(context);
        mContext = context;
        mVerifyModule = this;
    }

    @Override
    public String getName() {
        return moduleName;
    }


    /**
     * 一键登录
     *
     * @param url
     */
    @ReactMethod
    public void oneStepLogin(String url) {
        Log.d(moduleName, "oneStepLogin: " + TextUtils.isEmpty(url) + url);
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(mContext.getApplicationContext(), "调用一键登录请设置url", Toast.LENGTH_SHORT).show();
            return;
        }
        mUrl = url;
        // Points the helper back at the environment listener before each check, so the answer
        // reaches onTokenSuccess or onTokenFailed.
        umVerifyHelper.setAuthListener(mCheckSDKEnvListener);
        umVerifyHelper.checkEnvAvailable(2);
    }


    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        // JS reads the event name from the PHONE_NUMBER_EVENT_NAME constant, and its value
        // "PHONE_NUMBER" matches the name both emit calls use.
        constants.put(PHONE_NUMBER_KEY, PHONE_NUMBER);
        return constants;
    }

    private BaseActivityEventListener mActivityResultListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode,
                                     int resultCode, Intent intent) {
            super.onActivityResult(activity, requestCode, resultCode, intent);
            // Only the result code is compared, not the request code, so any activity returning
            // this code is handled.
            if (resultCode != OneKeyLoginActivity.RESULT_PHONE_NUMBER) {
                return;
            }
            Log.d(moduleName, "onActivityResult: " + resultCode + intent);
            String phoneNumberResult = intent.getStringExtra("phone_number_result");
            // A missing or empty extra becomes "{}", so JS receives the same shape as on the
            // failure path.
            if(TextUtils.isEmpty(phoneNumberResult)) {
                phoneNumberResult = "{}";
            }
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(PHONE_NUMBER, phoneNumberResult);
        }
    };

    /*
     * 初始化
     */
    public static void inited(ReactApplicationContext context) {
        // Registering here, before any login starts, ensures the activity result is caught.
        mVerifyModule.mContext.addActivityEventListener(mVerifyModule.mActivityResultListener);
        umVerifyHelper = UMVerifyHelper.getInstance(context.getApplicationContext(), mVerifyModule.mCheckSDKEnvListener);
        umVerifyHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO");
    }

    //UMTokenResultListener初始化
    private UMTokenResultListener mCheckSDKEnvListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String s) {
            Log.i(moduleName, "智能认证环境可用：" + s);
            Activity currentActivity = getCurrentActivity();
            // With no foreground activity, the login stops here and no event is emitted.
            if (currentActivity == null) {
                return;
            }
            Intent intent = new Intent(currentActivity, OneKeyLoginActivity.class);
            intent.putExtra("one_step_login_url", mUrl);
            intent.putExtra("theme", Constant.UI_TYPE.FULL_PORT);
            // The result returns through mActivityResultListener.
            currentActivity.startActivityForResult(intent, 512);
        }

        @Override
        public void onTokenFailed(String s) {
            // Records that the environment check failed; JS then receives an empty JSON object.
            sdkEnv = false;
            Log.i(moduleName, "智能认证环境不可用：" + s);
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(PHONE_NUMBER, "{}");
        }
    };
}
