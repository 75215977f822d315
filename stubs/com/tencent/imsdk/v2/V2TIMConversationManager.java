package com.tencent.imsdk.v2;

// Stand-in (in-memory replacement) for the Tencent IM v2 SDK class V2TIMConversationManager, used
// because the real SDK is native and needs Tencent's server. Conversations live in the in-memory
// server kept in V2TIMManager.

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final CopyOnWriteArrayList<V2TIMConversationListener> listeners =
            new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {}

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Removes the logged-in user's conversation; then reports the remaining list as changed. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        int code;
        synchronized (V2TIMManager.LOCK) {
            code = V2TIMManager.loginCheck();
            if (code == 0) {
                String owner = V2TIMManager.loginUser;
                V2TIMConversation c = V2TIMManager.findConversation(owner, conversationID);
                if (c == null) {
                    code = V2TIMManager.ERR_INVALID_PARAMETERS;
                } else {
                    V2TIMManager.conversationsOf(owner).remove(c);
                    List<V2TIMConversation> list = V2TIMManager.snapshot(owner);
                    V2TIMManager.post(() -> {
                        callback.onSuccess();
                        notifyChanged(false, list);
                    });
                    return;
                }
            }
        }
        callback.onError(code, code == V2TIMManager.ERR_INVALID_PARAMETERS
                ? "conversation not found" : V2TIMManager.errorText(code));
    }

    void notifyChanged(boolean isNew, List<V2TIMConversation> list) {
        for (V2TIMConversationListener l : listeners) {
            if (isNew) {
                l.onNewConversation(new ArrayList<>(list));
            } else {
                l.onConversationChanged(new ArrayList<>(list));
            }
        }
    }
}
