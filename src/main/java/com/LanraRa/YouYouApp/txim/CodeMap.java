/*
 * Holds two static lookup tables that are filled once when the class loads. One maps numeric event
 * codes to Chinese display text, and the other maps event names to those codes. A name resolves to
 * its text in two steps: codeMap.get, then getMessage. Codes 210 and 217 and the user status
 * values 1 to 3 have a name but no text.
 */
package com.LanraRa.YouYouApp.txim;

import java.util.HashMap;
import java.util.Map;

public class CodeMap {

    /**
     * Keys fall into a 100–102 connection range and a 200-and-up event range, and the numbering
     * skips 210 and 217.
     */
    public static final Map<Integer,String> messageText = new HashMap<>();
    static {
        messageText.put(100, "连接中");
        messageText.put(101, "连接成功");
        messageText.put(102, "连接失败");
        messageText.put(200, "被顶掉离线");
        messageText.put(201, "用户签名过期");
        messageText.put(202, "用户更新自己的信息");
        messageText.put(203, "用户状态改变");
        messageText.put(204, "用户登录成功");
        messageText.put(205, "用户登录失败");
        messageText.put(206, "接收消息");
        messageText.put(207, "消息已阅读");
        messageText.put(208, "消息撤回");
        messageText.put(209, "消息已修改");
        messageText.put(211, "用户登出成功");
        messageText.put(212, "用户登出失败");
        messageText.put(213, "用户登陆中请稍后");
        messageText.put(214, "消息发送成功");
        messageText.put(215, "消息发送失败");
        messageText.put(216, "消息发送中");
        messageText.put(218, "IM SDK初始化成功");
        messageText.put(219, "会话列表标记为阅读成功");
        messageText.put(220, "删除会话列表成功");
        messageText.put(221, "通知会话列表被删除");
    }

    // 事件名称到数字code的映射
    public static final Map<String, Integer> codeMap = new HashMap<>();
    static {
        codeMap.put("CONNECTING", 100);
        codeMap.put("CONNECT_SUCCESS", 101);
        codeMap.put("CONNECT_FAILED", 102);
        codeMap.put("KICKED_OFFLINE", 200);
        codeMap.put("USER_SIG_EXPIRED", 201);
        codeMap.put("SELF_INFO_UPDATED", 202);
        codeMap.put("USER_STATUS_CHANGED", 203);
        codeMap.put("USER_LOGIN_SUCCESS", 204);
        codeMap.put("USER_LOGIN_FAILED", 205);
        codeMap.put("RECEIVE_NEW_MESSAGE", 206);
        codeMap.put("RECEIVE_MESSAGE_READ_RECEIPTS", 207);
        codeMap.put("RECEIVE_MESSAGE_REVOKED", 208);
        codeMap.put("RECEIVE_MESSAGE_MODIFIED", 209);
        // There is no messageText entry for 210 (or for 217), so getMessage returns null for both.
        codeMap.put("PARAMETER_INVALID", 210);
        codeMap.put("USER_LOGOUT_SUCCESS", 211);
        codeMap.put("USER_LOGOUT_FAILED", 212);
        codeMap.put("USER_LOGIN_LOGINING", 213);
        codeMap.put("SEND_MESSAGE_SUCCESS", 214);
        codeMap.put("SEND_MESSAGE_FAILED", 215);
        codeMap.put("SEND_MESSAGE_PROGRESS", 216);
        codeMap.put("ILLEGAL_OPERATION", 217);
        codeMap.put("IM_SDK_INITED", 218);
        // User status values sit in a separate 1–3 range, so they never collide with the
        // 100-and-up event codes.
        codeMap.put("USER_STATUS_LOGINED", 1);
        codeMap.put("USER_STATUS_LOGINING", 2);
        codeMap.put("USER_STATUS_LOGOUT", 3);
        codeMap.put("MARK_READ_CONVERSATION_SUCCESS", 219);
        codeMap.put("DELETE_CONVERSATION_SUCCESS", 220);
        codeMap.put("NOTICE_DELETED_CONVERSATION", 221);
    }

    /**
     * Returns null for any code without a text entry, for example 210 or 1. Passing
     * codeMap.get(name) straight in throws NullPointerException for an unknown name, because the
     * null Integer is unboxed to int.
     */
    public static String getMessage(int code) {
        return messageText.get(code);
    }

}
