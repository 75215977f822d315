package com.facebook.soloader;

import android.content.Context;

/**
 * Stand-in for SoLoader, part of the React Native stand-in. The served library cannot start under
 * Robolectric (it needs the application's native library folder), and there is no native library
 * of React Native to load here.
 */
public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
