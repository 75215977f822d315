/*
 * Exposes to JavaScript, under the module name "OpenSettings", one call that opens the system
 * details screen for the running app.
 */
package com.LanraRa.YouYouApp.opensettings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class OpenSettingsModule extends ReactContextBaseJavaModule {

    public OpenSettingsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "OpenSettings";
    }

    /**
     * Opens this app's page in the system settings.
     */
    @ReactMethod
    public void openSettings() {
        ReactApplicationContext context = getReactApplicationContext();
        // The package: URI names the app whose page opens, built from the running context's own
        // package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // Needed because the intent is started from the application context, not an activity, and
        // Android refuses that without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
