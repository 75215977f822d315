package com.tencent.imsdk.v2;

// Stand-in (in-memory replacement) for the Tencent IM v2 SDK class V2TIMAdvancedMsgListener,
// used because the real SDK is native and needs Tencent's server.
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {}
    public void onRecvMessageModified(V2TIMMessage msg) {}
    public void onRecvMessageReadReceipts(java.util.List<V2TIMMessageReceipt> receiptList) {}
    public void onRecvMessageRevoked(String msgID) {}
}
