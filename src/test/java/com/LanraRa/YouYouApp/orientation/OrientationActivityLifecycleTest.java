/*
 * Feeds fake accelerometer readings to the app. It checks which orientationDidChange events reach
 * JS while MainActivity is resumed and after it pauses.
 */
package com.LanraRa.YouYouApp.orientation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.LanraRa.YouYouApp.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.List;

public class OrientationActivityLifecycleTest extends AppTestBase {
    private ShadowSensorManager sensors;
    private Sensor accelerometer;

    /** The device gets an accelerometer before the app builds its React instance. */
    @Before
    @Override
    public void startApp() {
        // The sensor is registered before super.startApp runs, so it already exists when the React
        // instance is built.
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        super.startApp();
    }

    private void tilt(float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).build());
    }

    @Test
    public void moduleReportsQuarterChangesWhileActivityIsResumed() {
        // Expected trace: the repeated x reading yields a single LANDSCAPE-LEFT, the z reading
        // reports nothing, the y reading gives PORTRAIT, and the reading after pause is not
        // reported.
        tilt(9.8f, 0, 0);
        tilt(9.8f, 0, 0);
        tilt(0, 0, 9.8f);
        tilt(0, 9.8f, 0);
        controller.pause();
        tilt(9.8f, 0, 0);
        assertEquals(List.of("LANDSCAPE-LEFT", "PORTRAIT"), events("orientationDidChange"));
    }
}
