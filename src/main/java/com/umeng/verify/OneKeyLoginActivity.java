/*
 * Runs a one-key phone login. onCreate asks the verify SDK for a login token with a 5000 ms
 * timeout. The success callback hands the token's JSON to a new thread, which posts it to the URL
 * taken from the starting Intent. That thread finishes the activity through runOnUiThread and sets
 * a result only when the server answers HTTP 200.
 */
package com.umeng.verify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Gets a login token from the verify SDK, posts it to one_step_login_url and finishes with result
 * code 1001000 and the server's answer as phone_number_result. A failed token or request finishes
 * without that code.
 */
public class OneKeyLoginActivity extends Activity {
    private static final String TAG = "OneKeyLoginActivity";
    static final int RESULT_PHONE_NUMBER = 1001000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and captured by the callback. A missing extra gives null, which makes new
        // URL throw inside postToken, so that case ends in the catch.
        String url = getIntent().getStringExtra("one_step_login_url");
        UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Network I/O may not run on Android's main thread, so each token gets its own
                // worker thread.
                new Thread(() -> postToken(url, s)).start();
            }

            @Override
            public void onTokenFailed(String s) {
                Log.i(TAG, "token failed: " + s);
                finish();
            }
        }).getLoginToken(this, 5000);
    }

    private void postToken(String url, String tokenResult) {
        try {
            // The SDK result is a JSON string and only its token field is forwarded. A result
            // without that field throws JSONException and finishes with no result set.
            JSONObject body = new JSONObject().put("token", new JSONObject(tokenResult).getString("token"));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 is turned into an IOException, so it takes the same
            // failure path as a network error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            Intent result = new Intent().putExtra("phone_number_result", answer.toString("UTF-8"));
            // setResult and finish are sent back to the UI thread because this method runs on the
            // worker thread.
            runOnUiThread(() -> {
                setResult(RESULT_PHONE_NUMBER, result);
                finish();
            });
        } catch (IOException | JSONException e) {
            Log.e(TAG, "login request failed", e);
            runOnUiThread(this::finish);
        }
    }
}
