/*
 * Exercises TXIMModule against the Tencent IM SDK through JS-style calls: init, login and logout,
 * text, image and custom messages, read reports and conversation deletes. Each call gets a fresh
 * PromiseImpl whose outcome lands in settled. Results pushed to JS are read from the IM_CALL_BACK
 * and IM_ERROR device events. idle must run before checking anything the SDK delivers on the main
 * looper, and the React instance is destroyed after each test.
 */
package com.LanraRa.YouYouApp.txim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.LanraRa.YouYouApp.AppTestBase;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TXIMModuleTest extends AppTestBase {
    private TXIMModule im;
    /** What JS's last promise got: [resolved value, rejection]. */
    private Object[] settled;

    @Before
    public void findModule() {
        im = reactContext.getNativeModule(TXIMModule.class);
    }

    @After
    public void tearDownInstance() {
        // The React instance is torn down after every test, so its IM state does not carry over
        // into the next one.
        instanceManager.destroy();
    }

    private Promise promise() {
        // settled points at this call's own array, so a later call does not overwrite an earlier
        // promise's outcome. loginStatusAndLogout relies on this by keeping first.
        Object[] result = new Object[2];
        settled = result;
        // The first callback is resolve and the second is reject; each stores its first argument.
        return new PromiseImpl(args -> result[0] = args[0], args -> result[1] = args[0]);
    }

    private static ReadableMap map(Object... pairs) {
        WritableMap map = new WritableNativeMap();
        for (int i = 0; i < pairs.length; i += 2) {
            // Arguments come as key, value pairs. Integer values are stored as ints and anything
            // else is cast to String.
            if (pairs[i + 1] instanceof Integer) {
                map.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            } else {
                map.putString((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        return map;
    }

    private int resolvedCode() {
        return ((ReadableMap) settled[0]).getInt("code");
    }

    private String rejectedCode() {
        // Rejection codes come back as strings, such as "210", while resolved codes are ints.
        return ((ReadableMap) settled[1]).getString("code");
    }

    private List<Integer> callbackCodes() {
        List<Integer> codes = new ArrayList<>();
        for (Object event : events("IM_CALL_BACK")) {
            codes.add(((ReadableMap) event).getInt("code"));
        }
        return codes;
    }

    /**
     * Init and login are done together. idle lets the SDK's login callback resolve the promise
     * with 204.
     */
    private void login(String user) {
        im.initIMSDK(map("appId", 1400000001), promise());
        im.imSDKRequestLoginData(map("userId", user, "userSig", "sig-" + user), promise());
        idle();
        assertEquals(204, resolvedCode());
    }

    private void send(String to, String text) {
        im.imSDKSendMessage(to, text, 0, new WritableNativeMap(), promise());
        idle();
    }

    @Test
    public void initConnectsAndRejectsMissingAppId() {
        // An appId of 0 is reported both as an IM_ERROR event and as a promise rejection with code
        // "210".
        im.initIMSDK(map("appId", 0), promise());
        assertEquals(210, ((ReadableMap) events("IM_ERROR").get(0)).getInt("code"));
        assertNull(settled[0]);
        assertEquals("210", rejectedCode());

        im.initIMSDK(map("appId", 1400000001), promise());
        // A valid init resolves at once with 218. The IM_CALL_BACK codes 100 and 101 only appear
        // after idle.
        assertEquals(218, resolvedCode());
        assertEquals(CodeMap.getMessage(218), ((ReadableMap) settled[0]).getString("msg"));
        idle();
        assertEquals(List.of(100, 101), callbackCodes());
    }

    @Test
    public void loginStatusAndLogout() {
        // A login before init with an empty userId is rejected with "210".
        im.imSDKRequestLoginData(map("userId", "", "userSig", "s"), promise());
        assertEquals("210", rejectedCode());

        im.initIMSDK(map("appId", 1400000001), promise());
        im.imSDKRequestLoginData(map("userId", "amy", "userSig", "sig"), promise());
        Object[] first = settled;
        // A second login while the first is still pending resolves 213 at once. The first promise
        // still resolves 204 after idle.
        im.imSDKRequestLoginData(map("userId", "amy", "userSig", "sig"), promise());
        assertEquals(213, resolvedCode());
        idle();
        assertEquals(204, ((ReadableMap) first[0]).getInt("code"));
        im.imSDKRequestLoginData(map("userId", "", "userSig", ""), promise());
        assertEquals(204, resolvedCode());

        List<Object> status = new ArrayList<>();
        im.imSDKConectloginStatus(args -> status.add(args[0]));
        im.imSDKlogout(promise());
        assertEquals(211, resolvedCode());
        im.imSDKConectloginStatus(args -> status.add(args[0]));
        // Status is 1 while logged in and 3 after logout; logging out a second time still resolves
        // 211.
        assertEquals(List.of(1, 3), status);
        im.imSDKlogout(promise());
        assertEquals(211, resolvedCode());
    }

    @Test
    public void sendTextImageAndCustomMessages() {
        // Before login both kinds of send are rejected, the text send with "217".
        im.imSDKSendMessage("ben", "hi", 0, new WritableNativeMap(), promise());
        assertEquals("217", rejectedCode());
        im.imSDKSendCustomMessage("ben", "{}", 0, new WritableNativeMap(), promise());
        assertTrue(settled[1] != null);

        login("ann");
        List<V2TIMMessage> toSelf = new ArrayList<>();
        V2TIMAdvancedMsgListener inbox = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                toSelf.add(msg);
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(inbox);
        // A message to oneself comes back through the SDK listener. The extra map plus a from
        // field is both the resolved value and the message's cloud custom data.
        im.imSDKSendMessage("ann", "hello", 0, map("orderId", "42"), promise());
        idle();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(inbox);
        assertEquals(Map.of("orderId", "42", "from", "ann"), ((ReadableMap) settled[0]).toHashMap());
        assertEquals(Map.of("orderId", "42", "from", "ann"), new Gson().fromJson(toSelf.get(0).getCloudCustomData(), Map.class));
        // Type 1 sends the text as an image path; the last IM_CALL_BACK code afterwards is 216.
        im.imSDKSendMessage("ben", "/sdcard/a.png", 1, new WritableNativeMap(), promise());
        idle();
        assertEquals(Map.of("from", "ann"), ((ReadableMap) settled[0]).toHashMap());
        assertEquals(216, ((ReadableMap) events("IM_CALL_BACK").get(events("IM_CALL_BACK").size() - 1)).getInt("code"));

        // A custom message resolves 214 and carries the sender in from.
        im.imSDKSendCustomMessage("ben", "{\"type\":\"gift\"}", 0, new WritableNativeMap(), promise());
        idle();
        assertEquals(214, resolvedCode());
        assertEquals("ann", ((ReadableMap) settled[0]).getString("from"));
    }

    @Test
    public void customMessagesReachTheReceiverAfterLogin() {
        login("cat");
        // Custom messages sent while the receiver is logged out arrive as 206 events with flow in
        // once that user logs in, each with a different sessionId. The plain text send produces no
        // such event.
        im.imSDKSendCustomMessage("dan", "{\"n\":1}", 0, new WritableNativeMap(), promise());
        im.imSDKSendCustomMessage("dan", "{\"n\":2}", 0, new WritableNativeMap(), promise());
        send("dan", "plain text is not forwarded");
        im.imSDKlogout(promise());
        assertTrue(events("IM_CALL_BACK").stream().noneMatch(e -> ((ReadableMap) e).getInt("code") == 206));

        login("dan");
        idle();
        List<String> contents = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (Object event : events("IM_CALL_BACK")) {
            ReadableMap result = (ReadableMap) event;
            if (result.getInt("code") == 206) {
                ReadableMap data = result.getMap("data");
                assertEquals("in", data.getString("flow"));
                contents.add(data.getString("content"));
                ids.add(data.getString("sessionId"));
            }
        }
        assertEquals(List.of("{\"n\":1}", "{\"n\":2}"), contents);
        assertTrue(!ids.get(0).equals(ids.get(1)));
    }

    @Test
    public void usesALoginTheSdkAlreadyHas() {
        // The SDK is initialised and logged in directly, before the module runs its own init and
        // login.
        V2TIMManager.getInstance().initSDK(activity, 1400000001, null);
        V2TIMManager.getInstance().login("ida", "sig-ida", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        idle();
        im.initIMSDK(map("appId", 1400000001), promise());
        im.imSDKRequestLoginData(map("userId", "ida", "userSig", "sig-ida"), promise());
        // The module still resolves 204 for that same user and then sends as that user.
        assertEquals(204, resolvedCode());

        im.imSDKSendMessage("ida", "hi", 0, new WritableNativeMap(), promise());
        idle();
        assertEquals("ida", ((ReadableMap) settled[0]).getString("from"));
        im.imSDKSendCustomMessage("ida", "{\"n\":3}", 0, new WritableNativeMap(), promise());
        idle();
        assertEquals(214, resolvedCode());
        assertTrue(callbackCodes().contains(206));
        im.imSDKlogout(promise());
        assertEquals(211, resolvedCode());
    }

    @Test
    public void markReadAndDeleteConversations() throws Exception {
        // Before login, calls with an empty user ID are rejected with "217".
        im.c2cReadReportByToUserId("", promise());
        assertEquals("217", rejectedCode());
        im.deleteConversation("", promise());
        assertEquals("217", rejectedCode());

        login("eve");
        send("gus", "one");
        send("fay", "two");
        send("fay", "three");
        // Marking fay's two messages as read resolves 219.
        im.c2cReadReportByToUserId("fay", promise());
        idle();
        assertEquals(219, resolvedCode());

        im.deleteConversation("fay", promise());
        idle();
        // A delete resolves 220 and also emits a 221 callback. Deleting the same conversation
        // again is rejected.
        assertEquals(220, resolvedCode());
        assertEquals(221, (int) callbackCodes().get(callbackCodes().size() - 1));
        im.deleteConversation("fay", promise());
        idle();
        assertTrue(settled[1] != null);

        // deleteIMCloudData is private, so reflection calls it; afterwards, deleting gus's
        // conversation is rejected as well.
        Method deleteCloudData = TXIMModule.class.getDeclaredMethod("deleteIMCloudData", String.class);
        deleteCloudData.setAccessible(true);
        deleteCloudData.invoke(im, "gus");
        idle();
        im.deleteConversation("gus", promise());
        idle();
        assertTrue(settled[1] != null);
    }

    @Test
    public void constantsAndTeardown() {
        Map<String, Object> constants = im.getConstants();
        assertEquals("IM_CALL_BACK", constants.get("IM_CALL_BACK"));
        assertEquals("IM_ERROR", constants.get("IM_ERROR"));
        assertEquals(1, constants.get("USER_STATUS_LOGINED"));
        assertEquals(221, constants.get("NOTICE_DELETED_CONVERSATION"));
        // The constants hold two entries beyond the size of CodeMap's map.
        assertEquals(CodeMap.codeMap.size() + 2, constants.size());

        login("hal");
        // Destroying the instance while logged in leaves the reported status at 3.
        instanceManager.destroy();
        List<Object> status = new ArrayList<>();
        im.imSDKConectloginStatus(args -> status.add(args[0]));
        assertEquals(List.of(3), status);
    }
}
