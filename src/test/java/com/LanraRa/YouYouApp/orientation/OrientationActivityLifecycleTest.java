package com.LanraRa.YouYouApp.orientation;

import static org.junit.Assert.assertEquals;

import com.LanraRa.YouYouApp.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class OrientationActivityLifecycleTest extends AppTestBase {

    @Test
    public void activityLifecycleDrivesRegisteredListeners() {
        List<String> calls = new ArrayList<>();
        OrientationActivityLifecycle.getInstance().registerListeners(new OrientationListeners() {
            public void start() { calls.add("start"); }
            public void stop() { calls.add("stop"); }
            public void release() { calls.add("release"); }
        });
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("stop", "start", "stop", "release"), calls);
    }
}
