package com.tencent.imsdk.v2;

// Stand-in (in-memory replacement) for the Tencent IM v2 SDK class V2TIMConversation,
// used because the real SDK is native and needs Tencent's server.
public class V2TIMConversation {
    private final String conversationID;
    private final String userID;
    int unreadCount;

    V2TIMConversation(String conversationID, String userID, int unreadCount) {
        this.conversationID = conversationID;
        this.userID = userID;
        this.unreadCount = unreadCount;
    }

    public String getConversationID() { return conversationID; }
    public String getUserID() { return userID; }
    V2TIMConversation copy() { return new V2TIMConversation(conversationID, userID, unreadCount); }
}
