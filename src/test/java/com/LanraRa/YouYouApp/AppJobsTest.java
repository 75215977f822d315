/*
 * Robolectric tests for jobs the app handles outside its React screens: a push-notification click,
 * the share callback activities, the app-settings shortcut, launcher badge counts and a custom
 * dialog. Each test starts from the app that AppTestBase launches. It then checks what Android
 * would see, such as started activities, sent broadcasts and saved preferences, through
 * Robolectric shadows.
 */
package com.LanraRa.YouYouApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.LanraRa.YouYouApp.apshare.ShareEntryActivity;
import com.LanraRa.YouYouApp.baiduface.widget.DefaultDialog;
import com.LanraRa.YouYouApp.ddshare.DDShareActivity;
import com.LanraRa.YouYouApp.opensettings.OpenSettingsModule;
import com.LanraRa.YouYouApp.shortcutbadger.ShortcutBadgerModule;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class AppJobsTest extends AppTestBase {

    /**
     * Builds NotifyClickActivity with the given push JSON in its body extra and returns the
     * activity that it started, or null if it started none.
     */
    private Intent clickPush(String body) {
        NotifyClickActivity click = Robolectric.buildActivity(NotifyClickActivity.class,
                new Intent(activity, NotifyClickActivity.class).putExtra("body", body)).create().get();
        return shadowOf(click).getNextStartedActivity();
    }

    /**
     * Reads the msg entry of the hm_push_msg preferences, or null when that entry was never
     * written.
     */
    private String savedPushMessage() {
        return activity.getSharedPreferences("hm_push_msg", Context.MODE_PRIVATE).getString("msg", null);
    }

    @Test
    public void notificationClickSavesResAndOpensMainActivity() {
        // The res value inside extra is itself a JSON string, hence the double escaping. Its
        // decoded text is what ends up in the preference.
        Intent next = clickPush("{\"display_type\":\"notification\",\"extra\":{\"res\":\"{\\\"page\\\":\\\"order\\\"}\"}}");
        assertEquals("{\"page\":\"order\"}", savedPushMessage());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.parse("https://app.example/pushMessage"), next.getData());

        // A body whose extra lacks res, or one with no extra at all, overwrites the earlier value
        // with {} instead of leaving it.
        clickPush("{\"extra\":{\"other\":\"1\"}}");
        assertEquals("{}", savedPushMessage());
        clickPush("{\"body\":{}}");
        assertEquals("{}", savedPushMessage());
    }

    @Test
    public void shareCallbacksRunAndClose() {
        // Both activities finish during onCreate, so isFinishing is already true right after
        // create.
        assertTrue(Robolectric.buildActivity(ShareEntryActivity.class).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(DDShareActivity.class).create().get().isFinishing());
    }

    @Test
    public void openSettingsShowsThisAppsPage() {
        reactContext.getNativeModule(OpenSettingsModule.class).openSettings();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:com.LanraRa.YouYouApp"), intent.getData());
        // The intent is started from the application rather than an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void badgeCountsReachTheLauncher() {
        ShortcutBadgerModule badger = reactContext.getNativeModule(ShortcutBadgerModule.class);
        badger.applyCount(3);
        // With no receiver registered for the badge action, applyCount sends no broadcast at all.
        assertFalse(hasBadgeBroadcast());

        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = "com.example.launcher";
        receiver.name = "com.example.launcher.BadgeReceiver";
        shadowOf(activity.getPackageManager()).addOrUpdateReceiver(receiver);
        shadowOf(activity.getPackageManager()).addIntentFilterForReceiver(
                new ComponentName(receiver.packageName, receiver.name),
                new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        badger.applyCount(3);
        badger.applyCount(7);
        badger.removeCount();
        List<Integer> counts = new ArrayList<>();
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            assertEquals("com.LanraRa.YouYouApp", intent.getStringExtra("badge_count_package_name"));
            counts.add(intent.getIntExtra("badge_count", -1));
        }
        // removeCount shows up as a broadcast with count 0, after the two counts in call order.
        assertEquals(List.of(3, 7, 0), counts);
    }

    private boolean hasBadgeBroadcast() {
        return !shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty();
    }

    @Test
    public void dialogShowsTextsAndReportsNegativeButton() {
        List<Integer> clicks = new ArrayList<>();
        DefaultDialog dialog = new DefaultDialog.Builder(activity).setTitle("Title").setMessage("Message")
                .setNegativeButton("Cancel", (d, which) -> clicks.add(which)).create();
        dialog.show();
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        TextView negative = dialog.findViewById(R.id.btn_negative);
        assertEquals("Cancel", negative.getText().toString());
        negative.performClick();
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), clicks);

        DefaultDialog plain = new DefaultDialog.Builder(activity).setTitle("Only").create();
        plain.show();
        // A builder without setNegativeButton hides that button rather than showing it empty.
        assertEquals(View.GONE, plain.findViewById(R.id.btn_negative).getVisibility());
    }
}
