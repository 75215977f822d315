package com.facebook.react.bridge;

import android.content.Context;

/** Stand-in for React Native's context of the whole application's React instance. */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
