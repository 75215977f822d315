package com.tencent.imsdk.v2;

// Stand-in (in-memory replacement) for the Tencent IM v2 SDK class V2TIMMessage,
// used because the real SDK is native and needs Tencent's server.
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    private final int elemType;
    private final String text; // the text, or the image path of an image message
    private final V2TIMCustomElem customElem;
    private String cloudCustomData;
    String msgID;
    String sender;
    boolean self;

    V2TIMMessage(int elemType, String text, V2TIMCustomElem customElem) {
        this.elemType = elemType;
        this.text = text;
        this.customElem = customElem;
    }

    public int getElemType() { return elemType; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    public boolean isSelf() { return self; }
    public String getMsgID() { return msgID; }
    public void setCloudCustomData(String data) { cloudCustomData = data; }
    public String getCloudCustomData() { return cloudCustomData; }

    /** The receiver's copy: same id, sender and content, but not its own message. */
    V2TIMMessage copyForReceiver() {
        byte[] data = customElem == null ? null : customElem.getData();
        V2TIMMessage copy = new V2TIMMessage(elemType, text, customElem == null ? null
                : new V2TIMCustomElem(data == null ? null : data.clone()));
        copy.cloudCustomData = cloudCustomData;
        copy.msgID = msgID;
        copy.sender = sender;
        return copy;
    }
}
