/*
 * Checks the AR camera screen end to end. MainActivity's AR button starts it, then a GPS fix and a
 * rotation-vector reading aim the phone at a known satellite. The drawn overlay must show the
 * satellite's label and arc at the screen centre. Static state in LocationState and
 * OrientationState carries the sensor data to the overlay, so the location state is replaced
 * first. The test ends by destroying the surface and checking that the camera is released.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.ar;

import static android.Manifest.permission.*;
import static app.ar.overlay.CameraOverlayViewTest.*;
import static java.lang.Math.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import app.ar.overlay.CameraOverlayView;
import app.ar.overlay.LocationState;
import app.ar.overlay.OrientationState;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ARViewMainActivityTest {
    @Test
    public void drawsTheArcAndTheLabelWhereTheCameraPoints() {
        Application app = RuntimeEnvironment.getApplication();
        // Replaces the static location state so a fix left by another test in the same process
        // does not show up here.
        LocationState.current = new LocationState();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, CAMERA);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A rotation-vector sensor is added because Robolectric's sensor manager offers no sensors
        // unless they are added.
        Sensor vector = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(vector);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.arModeButton.performClick();
        // Robolectric records MainActivity's start request without running it, so the AR activity
        // is built by hand from that intent.
        CameraOverlayView view = overlay(Robolectric.buildActivity(ARViewMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get());

        shadowOf(locations).simulateLocation(fix(48.8566, 2.3522));
        shadowOf(Looper.getMainLooper()).idle();
        // The phone held upright, tilted up to Astra 1's elevation and turned to its magnetic heading
        double[] astra = direction(48.8566, 2.3522, 19.2);
        double declination = new GeomagneticField(48.8566f, 2.3522f, 0, System.currentTimeMillis()).getDeclination();
        // h is half the magnetic heading (true azimuth less declination) and a is half the tilt. A
        // tilt of 90° stands the phone upright with the back camera at the horizon, and adding the
        // elevation raises it: an elevation of 31° gives a tilt of 121°.
        double h = toRadians(astra[0] - declination) / 2, a = toRadians(90 + astra[1]) / 2;
        // The quaternion (x, y, z, w) is a turn of -2h about the vertical axis composed with a
        // turn of 2a about the device's x axis, in the value order the rotation-vector sensor
        // reports.
        float[] q = {(float) (cos(h) * sin(a)), (float) (-sin(h) * sin(a)), (float) (-sin(h) * cos(a)), (float) (cos(h) * cos(a))};
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(vector).setValues(q).setAccuracy(3).build());
        OrientationState o = OrientationState.current;
        // OrientationState must report the true heading, so the app has to add back the
        // declination that was subtracted above.
        assertEquals(astra[0], o.heading, 0.1);
        assertEquals(astra[1], o.elevation, 0.1);

        List<String> texts = draw(view);
        assertTrue(texts.contains("Astra 1 19.2\u00B0E|ffff0000"));
        assertTrue(texts.contains("Lat: 48.86\u00B0 Lng: 2.35\u00B0  (gps)|ffffffff"));
        // The arc crosses the reticle; the label's box sits just above it.
        assertTrue(bright(360, 640));
        boolean box = false;
        // Scans 60 pixels across the centre, 30 pixels above it, for a pixel whose red equals its
        // green, with green above 60.
        for (int x = 330; x < 390; x++) {
            int pixel = shown.getPixel(x, 640 - 30);
            box |= Color.green(pixel) > 60 && Color.red(pixel) == Color.green(pixel);
        }
        assertTrue(box);
        // Called directly with the view's own holder to run the teardown that must release the
        // camera.
        view.surfaceDestroyed(view.getHolder());
        assertTrue(shadowOf(view.camera).isReleased());
    }
}
