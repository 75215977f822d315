/*
 * Exposes the player view to JavaScript under the name RTCPLVideo. It maps the uri and paused
 * props to playback calls and one command to releasing the player. It also declares the three
 * direct events the view emits, so handlers named onPlayEnd, onPrepared and onPlayerError receive
 * them.
 */
package com.LanraRa.YouYouApp.plvideo.playactivity;

import android.util.Log;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class PLVideoViewManager extends SimpleViewManager<MyPLVideoView> {
    private static final String TAG = "PLVideoViewManager";

    @Override
    protected MyPLVideoView createViewInstance(ThemedReactContext context) {
        return new MyPLVideoView(context);
    }

    public String getName() {
        return "RTCPLVideo";
    }

    /**
     * Each uri change goes to setmUri, which plays the new URI at once unless it is null or empty.
     */
    @ReactProp(name = "uri")
    public void uri(MyPLVideoView view, String uri)
    {
        Log.i("uri赋值","" + uri);
        view.setmUri(uri);
    }


    @Nullable
    public Map<String, Integer> getCommandsMap() {
        Map<String, Integer> commands = new HashMap<>();
        // The command exported as stop has id 1, which receiveCommand handles by releasing the
        // player; any other id is ignored.
        commands.put("stop", 1);
        return commands;
    }


    @ReactProp(name = "paused")
    public void paused(MyPLVideoView view, Boolean paused)
    {
        // True stops playback; false, or a cleared prop (null), calls start(), which plays the last
        // accepted URL from the beginning.
        if (paused != null && paused) {
            view.stop();
            return;
        }
        view.start();
    }

    public void receiveCommand(MyPLVideoView view, int commandId, @Nullable ReadableArray args)
    {
        switch (commandId) {
            default:
                return;
            case 1:
                view.releasePlayer();
                return;
        }
    }

    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // Each event name maps to a registration name equal to itself.
        for (String eventName : new String[] { "onPlayEnd", "onPrepared", "onPlayerError"})
            builder.put(eventName, MapBuilder.of("registrationName", eventName));
        return builder.build();
    }

    @ReactProp(name = "resizeMode")
    public void resizeMode(MyPLVideoView view, String resizeMode) {}
}
