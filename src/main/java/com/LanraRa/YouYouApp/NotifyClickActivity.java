/*
 * Handles a tap on a push notification. It parses the message body, takes the res string from the
 * message's extra fields, and saves it under msg in the hm_push_msg private preferences. It then
 * starts the main activity with a fixed view link in a fresh task.
 */
package com.LanraRa.YouYouApp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理通知点击的逻辑
 */
public class NotifyClickActivity extends UmengNotifyClickActivity {

    private static String TAG = "NotifyClickActivity";

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");

        // Kept as the stored value when the body cannot be parsed, has no extra, or the extra has
        // no res.
        String res = "{}";

        try {
            JSONObject bodyJson = new JSONObject(body);
            UMessage msg = new UMessage(bodyJson);
            if (msg.extra != null) {
                // 如果消息包含扩展额外的消息
                JSONObject extraJsonObject = new JSONObject(msg.extra);
                // getString throws when res is absent, so control jumps to the catch and res stays
                // {}.
                if (extraJsonObject.getString("res") != null) {
                    res = extraJsonObject.getString("res");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, body);
        Log.i(TAG, res);

        //把 res 的值以私有模式保存到当前应用的内部存储
        Context context = this.getApplication();

        SharedPreferences pushMsg = context.getSharedPreferences("hm_push_msg", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is saved before the activity below starts.
        pushMsg.edit().putString("msg", res).commit();

        Intent intent1 = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example/pushMessage"),
                context,
                MainActivity.class);
        // Clearing the task drops any existing activity stack, so the main activity starts anew.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
    }
}
