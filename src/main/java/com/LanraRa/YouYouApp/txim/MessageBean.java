/*
 * Converts an IM SDK message into a React Native map holding its custom payload, its direction and
 * its message ID.
 */
package com.LanraRa.YouYouApp.txim;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageBean {

    public static WritableMap parseReceiveMessage(V2TIMMessage message) {
        WritableMap params = new WritableNativeMap();

        // A null message yields an empty map rather than an exception.
        if (message == null) {
            return params;
        }
        // 只解析自定义消息的内容
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = message.getCustomElem();
            // The bytes are decoded with the platform default charset, and messages that are not
            // custom get no content key at all.
            String customData = new String(customElem.getData());
            params.putString("content", customData);
        }
        if (message.isSelf()) {
            params.putString("flow", "out");
        } else {
            params.putString("flow", "in");
        }

        params.putString("sessionId", message.getMsgID());

        return params;
    }
}
