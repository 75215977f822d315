/*
 * Checks that launching MainActivity builds a React instance tied to that activity. The instance
 * must register the ShortcutBadger, TXIModule and VerifyModule native modules and the RTCPLVideo
 * view manager.
 */
package com.LanraRa.YouYouApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.LanraRa.YouYouApp.plvideo.playactivity.PLVideoViewManager;
import com.LanraRa.YouYouApp.shortcutbadger.ShortcutBadgerModule;
import com.LanraRa.YouYouApp.txim.TXIMModule;
import com.umeng.verify.VerifyModule;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void startBuildsReactInstanceWithEveryModule() {
        assertSame(activity, reactContext.getCurrentActivity());
        assertEquals("ShortcutBadger", reactContext.getNativeModule(ShortcutBadgerModule.class).getName());
        assertEquals("TXIModule", reactContext.getNativeModule(TXIMModule.class).getName());
        assertEquals("VerifyModule", reactContext.getNativeModule(VerifyModule.class).getName());
        // The null check comes first, so a missing manager fails as an assertion rather than as a
        // NullPointerException on getClass.
        assertNotNull(instanceManager.getViewManager("RTCPLVideo"));
        assertEquals(PLVideoViewManager.class, instanceManager.getViewManager("RTCPLVideo").getClass());
    }
}
