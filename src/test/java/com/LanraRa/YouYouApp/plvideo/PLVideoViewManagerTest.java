/*
 * Drives the RTCPLVideo view manager as React would, by creating views and setting props, and
 * checks the direct events each view sends to JS. Events are read back from the context's recorded
 * jsCalls. Each is a three-element call of view tag, event name and payload map.
 */
package com.LanraRa.YouYouApp.plvideo;

import static org.junit.Assert.assertEquals;

import com.LanraRa.YouYouApp.AppTestBase;
import com.LanraRa.YouYouApp.plvideo.playactivity.MyPLVideoView;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PLVideoViewManagerTest extends AppTestBase {
    private ViewManager<MyPLVideoView> manager;

    @Before
    @SuppressWarnings("unchecked")
    public void findManager() {
        // The SuppressWarnings covers taking the looked-up manager as a ViewManager of
        // MyPLVideoView.
        manager = instanceManager.getViewManager("RTCPLVideo");
    }

    private MyPLVideoView createView(int tag) {
        return manager.createView(tag, new ThemedReactContext(reactContext, activity));
    }

    /** The events JS received for the view with this tag, each as name or name:errorCode. */
    private List<String> viewEvents(int tag) {
        List<String> events = new ArrayList<>();
        for (Object[] call : reactContext.jsCalls) {
            if (call.length == 3 && call[0].equals(tag)) {
                ReadableMap map = (ReadableMap) call[2];
                // A null payload gives just the name, such as onPrepared. Otherwise the map's
                // errorCode is appended after a colon, as in onPlayerError followed by the code.
                events.add(call[1] + (map == null ? "" : ":" + map.getInt("errorCode")));
            }
        }
        return events;
    }

    @Test
    public void playPauseAndStopAStream() throws Exception {
        MyPLVideoView view = createView(11);
        manager.updateProperty(view, "uri", "rtmp://127.0.0.1/live/room1");
        // Setting uri alone is enough for the view to send onPrepared.
        assertEquals(List.of("onPrepared"), viewEvents(11));

        manager.updateProperty(view, "paused", true);
        manager.updateProperty(view, "paused", false);
        manager.updateProperty(view, "resizeMode", "cover");
        // Resuming after a pause prepares again, while changing resizeMode sends no event.
        assertEquals(List.of("onPrepared", "onPrepared"), viewEvents(11));
        manager.updateProperty(view, "paused", true);
        manager.updateProperty(view, "paused", null); // the prop cleared: plays as false does
        assertEquals(3, viewEvents(11).size());

        // After the stop command, unpausing reports an error as the fourth event instead of
        // preparing again.
        manager.receiveCommand(view, manager.getCommandsMap().get("stop"), null);
        manager.updateProperty(view, "paused", false);
        assertEquals(4, viewEvents(11).size());
        assertEquals("onPlayerError", viewEvents(11).get(3).split(":")[0]);
    }

    @Test
    public void playingWithoutUriReportsErrorToThatViewOnly() throws Exception {
        MyPLVideoView playing = createView(21);
        MyPLVideoView empty = createView(22);
        manager.updateProperty(playing, "uri", "rtmp://127.0.0.1/live/room2");
        // The view with an empty uri gets one onPlayerError while view 21 sees only its own
        // onPrepared, so events are routed by tag.
        manager.updateProperty(empty, "paused", false);
        manager.updateProperty(empty, "uri", "");
        assertEquals(List.of("onPrepared"), viewEvents(21));
        assertEquals(1, viewEvents(22).size());
        assertEquals("onPlayerError", viewEvents(22).get(0).split(":")[0]);
    }

    @Test
    public void exportsItsThreeEvents() {
        Map<String, Object> events = manager.getExportedCustomDirectEventTypeConstants();
        assertEquals(Map.of("registrationName", "onPlayEnd"), events.get("onPlayEnd"));
        assertEquals(Map.of("registrationName", "onPrepared"), events.get("onPrepared"));
        assertEquals(Map.of("registrationName", "onPlayerError"), events.get("onPlayerError"));
        // Exactly these three events are exported, each registered under its own name.
        assertEquals(3, events.size());
    }
}
