/*
 * Tests VerifyModule's one-step login under Robolectric against a local HTTP server that records
 * the posted body and answers with a phone number, or with an empty body on /empty. Each test sets
 * the SIM state through the TelephonyManager shadow and calls oneStepLogin. runLoginPage then
 * builds the OneKeyLoginActivity that was started for result, waits until it finishes and hands
 * its result back to the main activity. The PHONE_NUMBER events show what the module emitted. Each
 * test gets its own server, started before it and stopped after it.
 */
package com.umeng.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.LanraRa.YouYouApp.AppTestBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class VerifyModuleTest extends AppTestBase {
    private HttpServer server;
    private String postedBody;
    private VerifyModule verify;

    /** The app's backend: answers the posted token with a phone number, or with nothing. */
    @Before
    public void startBackend() throws Exception {
        verify = reactContext.getNativeModule(VerifyModule.class);
        // Port 0 asks the system for a free port, which url() later reads back from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            postedBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only the /empty path gets no body; any other path gets the phone number JSON.
            byte[] answer = exchange.getRequestURI().getPath().equals("/empty") ? new byte[0]
                    : "{\"phone\":\"13800000000\"}".getBytes(StandardCharsets.UTF_8);
            // For HttpServer, -1 means no body follows, while 0 would mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
            // Closing the body stream ends the exchange, so the client's read can return.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    private void setSim(int state) {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(state);
    }

    /** Runs the login page that oneStepLogin opened and hands its result back to MainActivity. */
    private Intent runLoginPage() {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(512, started.requestCode);
        OneKeyLoginActivity page = Robolectric.buildActivity(OneKeyLoginActivity.class, started.intent).create().get();
        // The page finishes only after its request has been answered. idle() runs the queued
        // main-thread work and yield lets the other threads run. The 10-second cap turns a page
        // that never finishes into a failed assertTrue instead of a hang.
        for (long end = SystemClock.uptimeMillis() + 10_000; !page.isFinishing() && SystemClock.uptimeMillis() < end; ) {
            idle();
            Thread.yield();
        }
        assertTrue(page.isFinishing());
        // Delivers the page's result code and intent to the main activity as if the page had
        // returned.
        shadowOf(activity).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return started.intent;
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void oneStepLoginPostsTokenAndEmitsPhoneNumber() throws Exception {
        setSim(TelephonyManager.SIM_STATE_READY);
        verify.oneStepLogin(url("/login"));
        Intent started = runLoginPage();
        assertEquals(url("/login"), started.getStringExtra("one_step_login_url"));
        // The token's value is not fixed here; it only has to be non-empty.
        assertTrue(new org.json.JSONObject(postedBody).getString("token").length() > 0);
        assertEquals(List.of("{\"phone\":\"13800000000\"}"), events("PHONE_NUMBER"));

        verify.oneStepLogin(url("/empty"));
        runLoginPage();
        // An empty answer still emits an event, "{}", after the earlier one.
        assertEquals(List.of("{\"phone\":\"13800000000\"}", "{}"), events("PHONE_NUMBER"));
    }

    @Test
    public void oneStepLoginWithoutSimOrUrl() {
        // With an empty URL there is only a toast: no page is started and no event is emitted.
        verify.oneStepLogin("");
        assertEquals("调用一键登录请设置url", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(events("PHONE_NUMBER").isEmpty());

        setSim(TelephonyManager.SIM_STATE_ABSENT);
        // With no SIM, no page is started, yet "{}" is emitted at once.
        verify.oneStepLogin(url("/login"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of("{}"), events("PHONE_NUMBER"));
    }

    @Test
    public void failedLoginRequestGivesNoPhoneNumber() {
        setSim(TelephonyManager.SIM_STATE_READY);
        verify.oneStepLogin(url("/login"));
        // Stopping the server after the page starts makes the post fail, which gives no event at
        // all, unlike the empty answer.
        server.stop(0);
        runLoginPage();
        assertTrue(events("PHONE_NUMBER").isEmpty());
    }

    @Test
    public void constantsNameThePhoneNumberEvent() {
        assertEquals(Map.of("PHONE_NUMBER_EVENT_NAME", "PHONE_NUMBER"), verify.getConstants());
    }
}
