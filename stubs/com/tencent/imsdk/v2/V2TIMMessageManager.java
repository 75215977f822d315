/*
 * Sends one-to-one messages through the in-memory server. sendMessage stamps the message and moves
 * both users' conversations to the top. A copy is delivered at once when the receiver is the
 * logged-in user; otherwise it is stored in the receiver's mailbox until that user logs in.
 */
package com.tencent.imsdk.v2;

// Stand-in (in-memory replacement) for the Tencent IM v2 SDK class V2TIMMessageManager, used
// because the real SDK is native and needs Tencent's server. Messages go through the in-memory
// server kept in V2TIMManager.

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private static long nextMsgID = 1; // guarded by V2TIMManager.LOCK

    private final CopyOnWriteArrayList<V2TIMAdvancedMsgListener> listeners =
            new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {}

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text, null);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, imagePath, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem(data);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, elem);
    }

    /**
     * One-to-one only: groupID, priority, onlineUserOnly and the push info are ignored. An image
     * message reports its upload's progress before its success.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
            boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
            V2TIMSendCallback<V2TIMMessage> callback) {
        int code;
        synchronized (V2TIMManager.LOCK) {
            code = V2TIMManager.loginCheck();
            if (code == 0 && (message == null || V2TIMManager.isEmpty(receiver))) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
            }
            if (code == 0) {
                String sender = V2TIMManager.loginUser;
                message.msgID = "msg-" + nextMsgID++;
                message.sender = sender;
                message.self = true;
                V2TIMMessage received = message.copyForReceiver();
                boolean isNew = V2TIMManager.touchConversation(sender, receiver, 0);
                List<V2TIMConversation> senderList = V2TIMManager.snapshot(sender);
                V2TIMManager.touchConversation(receiver, sender, 1);
                V2TIMManager.post(() -> {
                    V2TIMManager.getConversationManager().notifyChanged(isNew, senderList);
                    if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                        // No upload happens, so progress is a single fixed report of 100.
                        callback.onProgress(100); // the image's upload
                    }
                    callback.onSuccess(message);
                });
                if (receiver.equals(sender)) {
                    // The receiver is the logged-in user: deliver at once and tell its listeners.
                    List<V2TIMConversation> receiverList = V2TIMManager.snapshot(receiver);
                    V2TIMManager.post(() -> {
                        dispatch(List.of(received));
                        V2TIMManager.getConversationManager().notifyChanged(false, receiverList);
                    });
                } else {
                    V2TIMManager.storeInMailbox(receiver, received);
                }
                return message.msgID;
            }
        }
        callback.onError(code, V2TIMManager.errorText(code));
        return null;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Clears the unread count of the chat with userID; an unknown chat is still a success. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        int code;
        synchronized (V2TIMManager.LOCK) {
            code = V2TIMManager.loginCheck();
            if (code == 0) {
                String owner = V2TIMManager.loginUser;
                V2TIMConversation c = V2TIMManager.findConversation(owner, "c2c_" + userID);
                boolean changed = c != null && c.unreadCount > 0;
                if (changed) {
                    c.unreadCount = 0;
                }
                List<V2TIMConversation> list = changed ? V2TIMManager.snapshot(owner) : null;
                V2TIMManager.post(() -> {
                    callback.onSuccess();
                    if (list != null) {
                        V2TIMManager.getConversationManager().notifyChanged(false, list);
                    }
                });
                return;
            }
        }
        callback.onError(code, V2TIMManager.errorText(code));
    }

    void dispatch(List<V2TIMMessage> messages) {
        for (V2TIMMessage m : messages) {
            for (V2TIMAdvancedMsgListener l : listeners) {
                l.onRecvNewMessage(m);
            }
        }
    }
}
