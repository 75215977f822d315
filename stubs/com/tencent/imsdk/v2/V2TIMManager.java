/*
 * Runs login and connection inside one process, with callbacks posted to the main looper instead
 * of arriving from a network thread. A pending login checks loginToken when it runs, so an
 * unInitSDK in between turns it into an error. On success the user's stored messages are handed to
 * the message manager's listeners in a later post.
 */
package com.tencent.imsdk.v2;

// Stand-in (in-memory replacement) for the Tencent IM v2 SDK class V2TIMManager, used because the
// real SDK is native and needs Tencent's server. One JVM plays the server: per-user mailboxes and
// per-user conversation lists are kept in the static state below, guarded by LOCK.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    static final Object LOCK = new Object();
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER =
            new V2TIMConversationManager();

    // Server side: undelivered messages and conversation lists, keyed by user id.
    private static final Map<String, List<V2TIMMessage>> mailboxes = new HashMap<>();
    private static final Map<String, List<V2TIMConversation>> conversations = new HashMap<>();

    // Client side: this app's connection and login.
    private static boolean initialized;
    private static int loginStatus = V2TIM_STATUS_LOGOUT;
    static String loginUser;
    private static int loginToken; // changes on every login and unInit so a stale login is dropped

    private final CopyOnWriteArrayList<V2TIMSDKListener> sdkListeners =
            new CopyOnWriteArrayList<>();

    private V2TIMManager() {}
    public static V2TIMManager getInstance() { return INSTANCE; }
    public static V2TIMMessageManager getMessageManager() { return MESSAGE_MANAGER; }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /**
     * The real SDK opens a connection to Tencent's server here; this one only sets a flag, ignores
     * the context and config, and reports connecting and then connect success on the main looper.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) {
            return false;
        }
        synchronized (LOCK) {
            initialized = true;
        }
        post(() -> {
            synchronized (LOCK) {
                if (!initialized) {
                    return;
                }
            }
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnecting();
            }
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        return true;
    }

    public void unInitSDK() {
        synchronized (LOCK) {
            initialized = false;
            loginStatus = V2TIM_STATUS_LOGOUT;
            loginUser = null;
            loginToken++;
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) { sdkListeners.addIfAbsent(listener); }
    public void removeIMSDKListener(V2TIMSDKListener listener) { sdkListeners.remove(listener); }

    public int getLoginStatus() {
        synchronized (LOCK) {
            return loginStatus;
        }
    }

    /**
     * userSig is only checked for being non-empty; nothing verifies it against userID as the real
     * service does.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        final int code;
        final int token;
        synchronized (LOCK) {
            code = !initialized ? ERR_SDK_NOT_INITIALIZED : isEmpty(userID) || isEmpty(userSig)
                    || loginStatus != V2TIM_STATUS_LOGOUT ? ERR_INVALID_PARAMETERS : 0;
            if (code == 0) {
                loginStatus = V2TIM_STATUS_LOGINING;
            }
            token = code == 0 ? ++loginToken : 0;
        }
        if (code != 0) {
            callback.onError(code, errorText(code));
            return;
        }
        post(() -> {
            List<V2TIMMessage> waiting = null;
            synchronized (LOCK) {
                if (token == loginToken) {
                    loginStatus = V2TIM_STATUS_LOGINED;
                    loginUser = userID;
                    List<V2TIMMessage> stored = mailboxes.remove(userID);
                    waiting = stored == null ? new ArrayList<>() : stored;
                }
            }
            if (waiting == null) { // unInitSDK ran while logging in
                callback.onError(ERR_SDK_NOT_INITIALIZED, errorText(ERR_SDK_NOT_INITIALIZED));
                return;
            }
            callback.onSuccess();
            final List<V2TIMMessage> messages = waiting;
            post(() -> MESSAGE_MANAGER.dispatch(messages));
        });
    }

    public void logout(V2TIMCallback callback) {
        int code;
        synchronized (LOCK) {
            code = loginCheck();
            if (code == 0) {
                loginStatus = V2TIM_STATUS_LOGOUT;
                loginUser = null;
                loginToken++;
            }
        }
        if (code != 0) {
            callback.onError(code, errorText(code));
        } else {
            callback.onSuccess();
        }
    }

    // ---- package-private helpers for the other managers; callers hold LOCK except for post ----

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
    static boolean isEmpty(String s) { return s == null || s.isEmpty(); }

    /** 0 when a user is logged in, else the error code. */
    static int loginCheck() {
        return !initialized ? ERR_SDK_NOT_INITIALIZED
                : loginStatus != V2TIM_STATUS_LOGINED ? ERR_NOT_LOGGED_IN : 0;
    }

    static String errorText(int code) {
        return code == ERR_SDK_NOT_INITIALIZED ? "sdk not initialized"
                : code == ERR_NOT_LOGGED_IN ? "not logged in" : "invalid parameters";
    }

    static void storeInMailbox(String userID, V2TIMMessage message) {
        mailboxes.computeIfAbsent(userID, k -> new ArrayList<>()).add(message);
    }

    static List<V2TIMConversation> conversationsOf(String userID) {
        return conversations.computeIfAbsent(userID, k -> new ArrayList<>());
    }

    static V2TIMConversation findConversation(String owner, String conversationID) {
        for (V2TIMConversation c : conversationsOf(owner)) {
            if (c.getConversationID().equals(conversationID)) {
                return c;
            }
        }
        return null;
    }

    /** Puts owner's conversation with peer on top (made if missing), adds unread; true if new. */
    static boolean touchConversation(String owner, String peer, int unread) {
        V2TIMConversation c = findConversation(owner, "c2c_" + peer);
        boolean isNew = c == null;
        if (isNew) {
            c = new V2TIMConversation("c2c_" + peer, peer, 0);
        }
        conversationsOf(owner).remove(c);
        conversationsOf(owner).add(0, c);
        c.unreadCount += unread;
        return isNew;
    }

    /** A fresh list of copies of owner's conversations, safe to hand to listeners. */
    static List<V2TIMConversation> snapshot(String owner) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation c : conversationsOf(owner)) {
            list.add(c.copy());
        }
        return list;
    }
}
