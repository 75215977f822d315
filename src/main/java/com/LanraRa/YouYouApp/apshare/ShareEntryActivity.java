/*
 * Share callback activity that adds nothing of its own; all handling comes from the parent class.
 */
package com.LanraRa.YouYouApp.apshare;

import android.os.Bundle;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
