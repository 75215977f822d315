/*
 * Bridges the V2TIM instant-messaging SDK to React Native JavaScript: promise-based methods
 * initialise the SDK, log in and out, send text, image or custom messages to one user, mark a chat
 * read and delete a conversation. SDK listener callbacks return nothing to a caller; they emit
 * events named IM_CALL_BACK or IM_ERROR through the device event emitter, each a map with a
 * numeric code and msg, sometimes with data. Calls need an order: initIMSDK registers the
 * connection and conversation listeners, login adds the message listener, and a successful logout
 * removes all three and uninitialises the SDK. The user ID and signature are kept between calls,
 * so a later login may omit them.
 */
package com.LanraRa.YouYouApp.txim;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance is created per React context by TXIMPackage; JS reaches it under the name returned
 * by getName.
 */
public class TXIMModule extends ReactContextBaseJavaModule {
    private static final String TX_IM_MODULE_NAME = "TXIModule";
    /**
     * Event names JS subscribes to; getConstants also exports them so JS can use the same strings.
     */
    private static final String IM_CALL_BACK = "IM_CALL_BACK";
    private static final String IM_ERROR = "IM_ERROR";
    //应用的ID
    private int mAppId;
    private  String Tag = TXIMModule.class.getSimpleName();
    //腾讯IM的管理类
    private V2TIMManager mV2TIMManager = null;
    //消息管理类
    V2TIMMessageManager mV2TIMMessageManager = null;
    //会话管理类
    V2TIMConversationManager mV2TIMConversationManager = null;
    /**
     * Last list delivered to onConversationChanged; null until the first change, and only its size
     * is used to detect deletions.
     */
    List<V2TIMConversation> mConversationList = null;
    //登录的用户ID
    private String mUserID = null;
    //用户的签名
    private String mUserSig = null;

    /**
     * Turns SDK connection and account events into IM_CALL_BACK events with fixed codes 100, 101
     * and 200 to 203; a failed connect is the only case sent as IM_ERROR, carrying the SDK's own
     * code and text.
     */
    private V2TIMSDKListener mV2TIMSDKListener = new V2TIMSDKListener() {
        @Override
        public void onConnecting() {
            super.onConnecting();
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putInt("code", 100);
            resultMap.putString("msg", CodeMap.getMessage(100));
            // mContext is read when the callback fires, which is after the constructor has set it,
            // because the listener is only registered in initIMSDK.
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_CALL_BACK, resultMap);
        }

        @Override
        public void onConnectSuccess() {
            super.onConnectSuccess();
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putInt("code", 101);
            resultMap.putString("msg", CodeMap.getMessage(101));
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_CALL_BACK, resultMap);
        }

        @Override
        public void onConnectFailed(int code, String error) {
            super.onConnectFailed(code, error);
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putInt("code", code);
            resultMap.putString("msg", error);
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_ERROR, resultMap);
        }

        @Override
        public void onKickedOffline() {
            super.onKickedOffline();
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putInt("code", 200);
            resultMap.putString("msg", CodeMap.getMessage(200));
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_CALL_BACK, resultMap);
        }

        @Override
        public void onUserSigExpired() {
            super.onUserSigExpired();
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putInt("code", 201);
            resultMap.putString("msg", CodeMap.getMessage(201));
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_CALL_BACK, resultMap);
        }

        @Override
        public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
            // The updated profile is not forwarded; JS receives only code 202 and must query the
            // details itself.
            super.onSelfInfoUpdated(info);
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putInt("code", 202);
            resultMap.putString("msg", CodeMap.getMessage(202));
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_CALL_BACK, resultMap);
        }

        @Override
        public void onUserStatusChanged(List<V2TIMUserStatus> userStatusList) {
            // The status list is not forwarded either; JS only learns that some status changed.
            super.onUserStatusChanged(userStatusList);
            WritableMap resultMap = new WritableNativeMap();
            resultMap.putInt("code", 203);
            resultMap.putString("msg", CodeMap.getMessage(203));
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_CALL_BACK, resultMap);
        }
    };

    /**
     * Apart from the deletion check in onConversationChanged, every callback here only writes to
     * the log.
     */
    private V2TIMConversationListener mV2TIMConversationListener = new V2TIMConversationListener() {
        @Override
        public void onSyncServerStart() {
            Log.i(Tag,"onSyncServerStart");
        }

        @Override
        public void onSyncServerFinish() {
            Log.i(Tag,"onSyncServerFinish");
        }

        @Override
        public void onSyncServerFailed() {
            Log.i(Tag,"onSyncServerFailed");
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            Log.i(Tag,"onNewConversation");
            // New conversations are only logged and do not update mConversationList, so the next
            // change is compared against the older list.
            for (V2TIMConversation v2TIMConversation:conversationList) {
                Log.i(Tag,v2TIMConversation.getConversationID() + ":::::"+v2TIMConversation.getUserID());
            }
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            Log.i(Tag,"onConversationChanged"+conversationList.size());
            if(mConversationList != null){
                Log.i(Tag,"onConversationChanged:"+mConversationList.size());
            }
            //会话数量减少时视为有会话被删除
            if (mConversationList != null && mConversationList.size() > conversationList.size()) {
                WritableMap resultMap = new WritableNativeMap();
                resultMap.putInt("code",221);
                resultMap.putString("msg", CodeMap.getMessage(221));
                resultMap.putString("data","删除会话列表Id");
                for (V2TIMConversation v2TIMConversation:conversationList) {
                    Log.i(Tag,v2TIMConversation.getConversationID() + ":::::"+v2TIMConversation.getUserID());
                }
                mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_CALL_BACK, resultMap);
            }
            // Stored after the comparison so the next callback compares against this batch.
            mConversationList = conversationList;
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            Log.i(Tag,"onTotalUnreadMessageCountChanged");
        }
    };

    /**
     * Registered at login; only custom-element messages reach JS, as code 206, while the modified,
     * receipt and revoke callbacks do nothing.
     */
    private V2TIMAdvancedMsgListener mV2TIMAdvancedMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg == null) {
                return;
            }
            int elemType = msg.getElemType();
            if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {

                // The map returned by MessageBean.parseReceiveMessage becomes the event's data
                // field.
                WritableMap receiveMap = MessageBean.parseReceiveMessage(msg);
                V2TIMCustomElem customElem = msg.getCustomElem();
                byte[] data = customElem.getData();
                // A custom message whose payload is null or zero-length is dropped without any
                // event, even though the map was already built.
                if (data == null || data.length == 0) {
                    return;
                }
                WritableMap resultMap = new WritableNativeMap();
                resultMap.putInt("code", 206);
                resultMap.putString("msg", CodeMap.getMessage(206));
                resultMap.putMap("data", receiveMap);
                mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_CALL_BACK, resultMap);
            }


        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {

        }

        @Override
        public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {

        }

        @Override
        public void onRecvMessageRevoked(String msgID) {

        }


    };

    private ReactApplicationContext mContext;

    /**
     * The context is kept so SDK callbacks on other threads can reach the JS event emitter.
     */
    public TXIMModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    @Override
    public Map<String, Object> getConstants() {
        // Holds the two event names plus every name-to-code pair from CodeMap.codeMap, so JS can
        // compare incoming codes by name.
        final Map<String, Object> constants = new HashMap<>();
        constants.put(IM_CALL_BACK, IM_CALL_BACK);
        constants.put(IM_ERROR, IM_ERROR);
        for (Map.Entry<String, Integer> entry : CodeMap.codeMap.entrySet()) {
            constants.put(entry.getKey(), entry.getValue());
        }
        return constants;
    }

    @ReactMethod
    public void initIMSDK(ReadableMap param, Promise promise) {
        // getInt throws if appId is missing. A value of 0 or below is reported as an IM_ERROR
        // event with code 210 and rejects the promise with that code.
        mAppId = param.getInt("appId");
        WritableMap resultMap = new WritableNativeMap();
        if (mAppId <= 0) {
            resultMap.putInt("code", 210);
            resultMap.putString("msg", "应用id不能为空");
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_ERROR, resultMap);
            promise.reject(String.valueOf(210), "应用id不能为空");
            return;
        }
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(0);    // 设置日志级别
        // The manager is a singleton; storing it here also marks the SDK as initialised for logout
        // and onCatalystInstanceDestroy.
        mV2TIMManager = V2TIMManager.getInstance();
        // 初始化实例
        mV2TIMManager.initSDK(mContext, mAppId, config);
        // The promise resolves with code 218 once the listeners are added; it does not wait for
        // the server, whose progress arrives later as events 100 and 101 or as an IM_ERROR.
        initIMListener(promise);
    }

    /**
     * Must run after initSDK; the message listener is not added here but on login, so messages
     * arrive only after a successful login call.
     */
    private void initIMListener(Promise promise) {
        //首先是连接监听
        V2TIMManager.getInstance().addIMSDKListener(mV2TIMSDKListener);
        //会话管理类对象
        mV2TIMConversationManager = V2TIMManager.getConversationManager();
        mV2TIMConversationManager.addConversationListener(mV2TIMConversationListener);
        WritableMap resultMap = new WritableNativeMap();
        resultMap.putInt("code", 218);
        resultMap.putString("msg", CodeMap.getMessage(218));
        promise.resolve(resultMap);


    }

    /**
     * Reverses initIMListener and also drops the message listener; mV2TIMConversationManager must
     * be non-null, which holds only after initIMListener has run.
     */
    private void unInitIMListener() {
        //首先是连接监听
        V2TIMManager.getInstance().removeIMSDKListener(mV2TIMSDKListener);
        //会话管理类对象
        mV2TIMConversationManager.removeConversationListener(mV2TIMConversationListener);
        // Cleared so the next initIMListener fetches the manager again.
        mV2TIMConversationManager = null;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mV2TIMAdvancedMsgListener);
    }

    @ReactMethod
    public void imSDKRequestLoginData(ReadableMap param, Promise resultFunc) {
        // Status is read once; every later branch uses this snapshot.
        int loginStatys = V2TIMManager.getInstance().getLoginStatus();
        WritableMap resultMap = new WritableNativeMap();
        // While a login is in progress the call resolves with 213 and starts no second login.
        if (loginStatys == V2TIMManager.V2TIM_STATUS_LOGINING) {
            resultMap.putInt("code", 213);
            resultMap.putString("msg", CodeMap.getMessage(213));
            resultFunc.resolve(resultMap);
            return;
        }
        String userId = param.getString("userId");
        String userSig = param.getString("userSig");
        // An empty userId falls back to the one stored by an earlier call; with neither, the
        // promise is rejected with 210. Example: a second call passing only userSig reuses the
        // stored user ID.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(mUserID)) {
            resultMap.putInt("code", 210);
            resultMap.putString("msg", "用户id不能为空");
            resultFunc.reject(String.valueOf(210), "用户id不能为空");
            return;
        }
        // New non-empty values replace the stored ones before the SDK call, so they are kept even
        // if this login fails.
        if (!TextUtils.isEmpty(userId)) {
            mUserID = userId;
        }
        if (TextUtils.isEmpty(userSig) && TextUtils.isEmpty(mUserSig)) {
            resultMap.putInt("code", 210);
            resultMap.putString("msg", "用户id不能为空");
            resultFunc.reject(String.valueOf(210), "用户id不能为空");
            return;
        }
        if (!TextUtils.isEmpty(userSig)) {
            mUserSig = userSig;
        }
        //已登录时直接返回登录成功
        if (loginStatys == V2TIMManager.V2TIM_STATUS_LOGINED) {
            // The message listener is added on this path too, so messages arrive whether the login
            // happened now or earlier.
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mV2TIMAdvancedMsgListener);
            resultMap.putInt("code", 204);
            resultMap.putString("msg", CodeMap.getMessage(204));
            resultFunc.resolve(resultMap);
            return;
        }
        // The SDK receives the stored pair, which may come partly from an earlier call rather than
        // these arguments.
        V2TIMManager.getInstance().login(mUserID, mUserSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                resultMap.putInt("code", 204);
                resultMap.putString("msg", CodeMap.getMessage(204));
                V2TIMManager.getMessageManager().addAdvancedMsgListener(mV2TIMAdvancedMsgListener);
                // This is the only place mV2TIMMessageManager is set; the other methods fetch the
                // message manager from V2TIMManager each time.
                mV2TIMMessageManager = V2TIMManager.getMessageManager();
                resultFunc.resolve(resultMap);

            }

            @Override
            public void onError(int code, String desc) {
                resultMap.putInt("code", code);
                resultMap.putString("msg", desc);
                resultFunc.reject(String.valueOf(code), desc);
            }
        });
    }

    @ReactMethod
    public void imSDKlogout(Promise result) {
        WritableMap resultMap = new WritableNativeMap();
        int loginStatys = V2TIMManager.getInstance().getLoginStatus();
        // Already logged out resolves with 211 at once, without calling the SDK.
        if (loginStatys == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            resultMap.putInt("code", 211);
            resultMap.putString("msg", CodeMap.getMessage(211));
            result.resolve(resultMap);
            return;
        }

        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                resultMap.putInt("code", 211);
                resultMap.putString("msg", CodeMap.getMessage(211));
                // Credentials are cleared only on success, so the next login must pass both userId
                // and userSig again.
                mUserID = null;
                mUserSig = null;
                // Listeners are removed and the SDK uninitialised, so initIMSDK must be called
                // again before the next login.
                unInitIMListener();
                V2TIMManager.getMessageManager().removeAdvancedMsgListener(mV2TIMAdvancedMsgListener);
                mV2TIMManager.unInitSDK();
                mV2TIMMessageManager = null;
                // Null here makes onCatalystInstanceDestroy skip a second uninitialisation.
                mV2TIMManager = null;
                result.resolve(resultMap);
            }

            @Override
            public void onError(int code, String desc) {
                resultMap.putInt("code", code);
                resultMap.putString("msg", desc);
                result.reject(String.valueOf(code), desc);
            }
        });
    }

    @ReactMethod
    public void imSDKSendMessage(String userId, String content, int mediaType, ReadableMap extendParam, Promise result) {
        WritableMap extend = new WritableNativeMap();
        // The JS map is copied into a writable map so the sender can be added before it is
        // serialised.
        extend.merge(extendParam);
        WritableMap resultMap = new WritableNativeMap();
        int loginStatys = V2TIMManager.getInstance().getLoginStatus();
        if (loginStatys == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            resultMap.putInt("code", 217);
            resultMap.putString("msg", "请先登录");
            result.reject(String.valueOf(217), resultMap);
            return;
        }
        if (loginStatys == V2TIMManager.V2TIM_STATUS_LOGINING) {
            resultMap.putInt("code", 217);
            resultMap.putString("msg", "登陆中,请稍后再发");
            result.reject(String.valueOf(217), resultMap);
            return;
        }
        Gson gson = new Gson();
        //mediaType为1时发送图片消息,否则发送文本消息
        V2TIMMessage message = null;
        if (mediaType == 1) {
            message = V2TIMManager.getMessageManager().createImageMessage(content);
        } else {
            message = V2TIMManager.getMessageManager().createTextMessage(content);
        }
        //每次消息中都注上来源
        extend.putString("from", mUserID);
        // Example: logged in as u1 with extendParam {type: "a"}, the cloud data is a JSON object
        // holding both "type":"a" and "from":"u1".
        message.setCloudCustomData(gson.toJson(extend.toHashMap()));
        V2TIMManager.getMessageManager().sendMessage(message, userId, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {
                // Progress goes to JS as an IM_CALL_BACK event; the promise settles with the result.
                WritableMap progressMap = new WritableNativeMap();
                progressMap.putInt("code", 216);
                progressMap.putString("msg", CodeMap.getMessage(216));
                progressMap.putInt("data", i);
                mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_CALL_BACK, progressMap);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                resultMap.putInt("code", 214);
                resultMap.putString("msg", CodeMap.getMessage(214));
                resultMap.putMap("data", extend);
                // The promise resolves with the extend map, which now includes from.
                result.resolve(extend);
            }

            @Override
            public void onError(int code, String desc) {
                resultMap.putInt("code", code);
                resultMap.putString("msg", desc);
                result.reject(String.valueOf(code), desc);
            }
        });
    }

    @ReactMethod
    public void imSDKSendCustomMessage(String userId, String content, int mediaType, ReadableMap extend, Promise result) {
        Gson gson = new Gson();
        //内容作为自定义消息的数据发送
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(content.getBytes());
        message.setCloudCustomData(gson.toJson(extend.toHashMap()));
        WritableMap resultMap = new WritableNativeMap();
        V2TIMManager.getMessageManager().sendMessage(message, userId, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {
                // Progress goes to JS as an IM_CALL_BACK event; the promise settles with the result.
                WritableMap progressMap = new WritableNativeMap();
                progressMap.putInt("code", 216);
                progressMap.putString("msg", CodeMap.getMessage(216));
                progressMap.putInt("data", i);
                mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(IM_CALL_BACK, progressMap);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                resultMap.putInt("code", 214);
                resultMap.putString("msg", CodeMap.getMessage(214));
                // from is put only into the resolved map, not into the sent message's cloud data.
                resultMap.putString("from", mUserID);
                result.resolve(resultMap);
            }

            @Override
            public void onError(int code, String desc) {
                resultMap.putInt("code", code);
                resultMap.putString("msg", desc);
                result.reject(String.valueOf(code), desc);
            }
        });
    }

    @ReactMethod
    public void imSDKConectloginStatus(Callback resultFunc) {
        int loginRespnseCode = V2TIMManager.getInstance().getLoginStatus();
        resultFunc.invoke(loginRespnseCode);

    }

    /**
     * 将与对方的单聊消息标记为已读
     *
     * @param toUser
     * @param result
     */
    @ReactMethod
    public void c2cReadReportByToUserId(String toUser, Promise result) {
        WritableMap resultMap = new WritableNativeMap();
        // A null or empty ID rejects with 217 before any SDK call.
        if (TextUtils.isEmpty(toUser)) {
            resultMap.putInt("code", 217);
            resultMap.putString("msg", "请传入对方用户Id");
            result.reject(String.valueOf(217), resultMap);
            return;
        }
        // Resolves with 219 when the SDK marks the chat read; an SDK failure rejects with the
        // SDK's own code and text.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(toUser, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                resultMap.putInt("code", 219);
                resultMap.putString("msg", CodeMap.getMessage(219));
                result.resolve(resultMap);
            }

            @Override
            public void onError(int code, String desc) {
                resultMap.putInt("code", code);
                resultMap.putString("msg", desc);
                result.reject(String.valueOf(code), desc);
            }
        });

    }

    /**
     * 删除与对方的单聊会话
     *
     * @param toUserId
     * @param result
     */
    @ReactMethod
    public void deleteConversation(String toUserId, Promise result) {
        WritableMap resultMap = new WritableNativeMap();
        if (TextUtils.isEmpty(toUserId)) {
            resultMap.putInt("code", 217);
            resultMap.putString("msg", "请传入对方用户Id");
            result.reject(String.valueOf(217), resultMap);
            return;
        }
        //单聊会话ID为 c2c_ 加对方用户ID
        String id = "c2c_" + toUserId;
        // Resolves with 220 on success; the conversation listener may then also emit 221 if the
        // list it receives has shrunk.
        V2TIMManager.getConversationManager().deleteConversation(id, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                resultMap.putInt("code", 220);
                resultMap.putString("msg", CodeMap.getMessage(220));
                result.resolve(resultMap);
            }

            @Override
            public void onError(int code, String desc) {
                resultMap.putInt("code", code);
                resultMap.putString("msg", desc);
                result.reject(String.valueOf(code), desc);
            }
        });
    }

    @ReactMethod
    private void deleteIMCloudData(String toUserId) {
        WritableMap resultMap = new WritableNativeMap();
        V2TIMManager.getMessageManager().markC2CMessageAsRead(toUserId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                String id = "c2c_" + toUserId;
                V2TIMManager.getConversationManager().deleteConversation(id, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        resultMap.putInt("code", 220);
                        resultMap.putString("msg", CodeMap.getMessage(220));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        resultMap.putInt("code", code);
                        resultMap.putString("msg", desc);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                resultMap.putInt("code", code);
                resultMap.putString("msg", desc);
            }
        });
    }


    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (mV2TIMManager == null) {
            return;
        }
        unInitIMListener();
        mV2TIMManager.unInitSDK();
    }

    @Override
    public String getName() {
        return TX_IM_MODULE_NAME;
    }
}
