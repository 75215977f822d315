/*
 * Lets JavaScript set or clear the launcher icon badge count through the module named
 * ShortcutBadger. The context is kept in a static field, so every instance uses the context of
 * whichever instance was constructed last.
 */
package com.LanraRa.YouYouApp.shortcutbadger;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import me.leolin.shortcutbadger.ShortcutBadger;

public class  ShortcutBadgerModule  extends ReactContextBaseJavaModule  {
    static ReactApplicationContext context;

    public ShortcutBadgerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }
    @ReactMethod
    public void applyCount(int count) {
        // Calls are dropped while no context is stored.
        if(context != null) {
            ShortcutBadger.applyCount(context, count);
        }
    }

    @ReactMethod
    public void removeCount() {
        if(context != null) {
            ShortcutBadger.removeCount(context);
        }
    }

    @Override
    public String getName() {
        return "ShortcutBadger";
    }
}
