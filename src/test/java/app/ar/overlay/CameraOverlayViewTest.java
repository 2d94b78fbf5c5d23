/*
 * Robolectric tests for the AR satellite overlay. They work out each satellite's expected azimuth
 * and elevation independently with direction, then put a fake fix and orientation into the shared
 * LocationState.current and OrientationState.current. Each test then renders one frame into an
 * off-screen bitmap and checks which texts and pixels appear. launch must run first because it
 * replaces LocationState.current before the activity starts, and overlay then gives the fake
 * surface the 720 x 1280 size that draw's bitmap matches. Other tests cover the plot geometry, the
 * accelerometer-and-compass fallback, preference-driven rebuilds, preview size choice and a
 * failing camera.
 */
package app.ar.overlay;

import static com.lantevo.finder.satfinder.satellite.director.satllitelocater.R.string.*;
import static java.lang.Math.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.ar.ARViewMainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraOverlayViewTest {
    /**
     * These are the suffixes that draw appends to each text: a bar, then the paint colour as ARGB
     * hex, so "|ffff0000" is opaque red and "|ffffff00" is opaque yellow.
     */
    static final String RED = "|ffff0000", YELLOW = "|ffffff00";
    /**
     * Holds the last frame painted by draw and is read by bright and the pixel checks; every call
     * to draw replaces it.
     */
    public static Bitmap shown;

    /** {azimuth, elevation} of a belt point, from Earth-centred vectors. */
    public static double[] direction(double lat, double lon, double satLon) {
        // The observer is a unit vector at latitude f and longitude l, and the satellite lies on
        // the equator at longitude s, r Earth radii from the centre; x and y are the equatorial
        // parts of the line of sight, and its polar part is -sin(f).
        double f = toRadians(lat), l = toRadians(lon), s = toRadians(satLon), r = 42164.0 / 6378;
        double x = r * cos(s) - cos(f) * cos(l), y = r * sin(s) - cos(f) * sin(l), out = cos(l) * x + sin(l) * y;
        // Rotating the line of sight into local east, north and up gives n = -sin(f)*out +
        // cos(f)*(-sin(f)) and u = cos(f)*out + sin(f)*(-sin(f)).
        double e = -sin(l) * x + cos(l) * y, n = -sin(f) * out - cos(f) * sin(f), u = cos(f) * out - sin(f) * sin(f);
        // The azimuth is moved into [0, 360) by adding 360 and taking mod 360. For example, an
        // observer at latitude 0 under the satellite has e = n = 0 and u = r - 1, which gives an
        // elevation of 90.
        return new double[]{(toDegrees(atan2(e, n)) + 360) % 360, toDegrees(atan2(u, hypot(e, n)))};
    }

    /** A launched AR view's overlay, with a 720 x 1280 surface. */
    public static CameraOverlayView overlay(Activity activity) {
        // The activity's content root holds the overlay as its first child.
        CameraOverlayView view = (CameraOverlayView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The fake surface never creates itself, so each registered callback is called by hand,
        // and surfaceChanged passes format 0 and a 720 x 1280 size.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
            callback.surfaceChanged(view.getHolder(), 0, 720, 1280);
        }
        return view;
    }

    /** Draws a frame into shown; returns each text drawn with its colour. */
    public static List<String> draw(CameraOverlayView view) {
        List<String> texts = new ArrayList<>();
        // The bitmap is cleared to black so that bright and the arrow checks can tell drawn pixels
        // from the background.
        shown = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        shown.eraseColor(Color.BLACK);
        // This Canvas subclass records every drawText call and still paints the text.
        view.draw(new Canvas(shown) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // toHexString of an opaque colour gives eight digits, so opaque white becomes
                // "ffffffff".
                texts.add(text + "|" + Integer.toHexString(paint.getColor()));
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    /** True if a pixel of shown near x, y is bright (the arc's line). */
    public static boolean bright(int x, int y) {
        // It scans a 5 x 5 block centred on x, y and looks only at the red channel, so a line one
        // or two pixels off still counts. Callers keep x and y at least 2 pixels inside the frame,
        // because getPixel rejects coordinates outside it.
        for (int i = x - 2; i <= x + 2; i++)
            for (int j = y - 2; j <= y + 2; j++) if (Color.red(shown.getPixel(i, j)) > 150) return true;
        return false;
    }

    public static Location fix(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public static CameraOverlayView launch() {
        // A fresh LocationState is set before the activity is built, so no fix or provider flag
        // from an earlier test carries over; OrientationState.current is not replaced.
        LocationState.current = new LocationState();
        return overlay(Robolectric.buildActivity(ARViewMainActivity.class).setup().get());
    }

    static String text(int id, Object... args) {
        // The expected text is formatted from the app's own resources, so the checks follow
        // whatever the strings say.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void plotPutsEachSatelliteAtItsDirectionInBothHemispheres() {
        // One place in the northern hemisphere and one in the southern.
        for (double[] place : new double[][]{{48.8566, 2.3522}, {-33.87, 151.21}}) {
            // The checks read 20 as horizontal pixels per degree and 10 as vertical pixels per
            // degree, so width / 20 and p.x / 20 give degrees across and p.y / 10 gives degrees
            // down.
            SatellitePlot plot = new SatellitePlot(place[0], place[1], new Paint(), 20, 10);
            // top is the elevation at pixel row 0: the anchor's elevation plus offsetY turned into
            // degrees.
            double left = plot.anchor.horizontal, top = plot.anchor.vertical + plot.offsetY / 10;
            // The left end is the east end in the north, the west end (beyond 180) in the south.
            assertTrue(place[0] > 0 ? left > 90 && left < 180 : left > 270);
            assertEquals(0, plot.anchor.vertical, 1);
            // The arc is symmetric about the meridian, so its width mirrors the left end.
            assertEquals(2 * (place[0] > 0 ? 180 - left : 360 - left), plot.width / 20, 1);
            for (Satellite satellite : Satellite.CATALOGUE) {
                double[] d = direction(place[0], place[1], satellite.longitude);
                PointF p = plot.labelPositions.get(satellite);
                // A satellite has a label position exactly when its elevation is above zero.
                assertEquals(satellite.toString(), d[1] > 0, p != null);
                if (p == null) continue;
                // Adding 540, taking mod 360 and subtracting 180 wraps the azimuth difference into
                // [-180, 180), so a difference of -359.99 becomes 0.01 and passes.
                assertEquals(0, ((left + p.x / 20 - d[0]) % 360 + 540) % 360 - 180, 0.01);
                // Elevation falls as y grows, by one degree every 10 pixels.
                assertEquals(d[1], top - p.y / 10, 0.01);
            }
        }
        // At these high latitudes the plot has no anchor; the warning test uses the northern case
        // to get the no-arc message.
        assertNull(new SatellitePlot(85, 10, new Paint(), 20, 20).anchor);
        assertNull(new SatellitePlot(-84, -60, new Paint(), 20, 20).anchor);
    }

    @Test
    public void overlayPutsTheSouthernArcWhereTheCameraPoints() {
        CameraOverlayView view = launch();
        LocationState.current.location = fix(-33.87, 151.21);
        double[] optus = direction(-33.87, 151.21, 160);
        OrientationState o = OrientationState.current;
        // The camera points straight at the 160 degrees east satellite, so its label should be red
        // and the arc should cross the screen centre at (360, 640).
        o.heading = (float) optus[0];
        o.elevation = (float) optus[1];
        // 3 equals SensorManager.SENSOR_STATUS_ACCURACY_HIGH.
        o.accuracy = 3;
        assertTrue(draw(view).contains("Optus D1 160\u00B0E" + RED));
        assertTrue(bright(360, 640));
        // Facing away, the arc is off to the right: the arrow shows at the right edge.
        o.heading = 200;
        draw(view);
        assertFalse(bright(360, 640));
        // The pixel 10 + 24 in from the right edge must be drawn while its mirror at the left
        // stays black, so the arrow appears on one side only.
        assertNotEquals(Color.BLACK, shown.getPixel(720 - 10 - 24, 640));
        assertEquals(Color.BLACK, shown.getPixel(10 + 24, 640));
    }

    @Test
    public void eachStateShowsItsWarning() {
        CameraOverlayView view = launch();
        LocationState state = LocationState.current;
        // With no fix yet, the red location warning names GPS, then Network for another provider,
        // then Unknown when neither is active.
        state.gpsActive = true;
        assertTrue(draw(view).contains(text(ar_warn_location, "GPS") + RED));
        state.gpsActive = false;
        state.otherProviderActive = true;
        assertTrue(draw(view).contains(text(ar_warn_location, "Network") + RED));
        state.otherProviderActive = false;
        assertTrue(draw(view).contains(text(ar_warn_location, "Unknown") + RED));
        // Once a fix exists, a negative elevation gives the yellow orientation warning, and the
        // status text is drawn in white after the accuracy label.
        state.location = fix(48.86, 2.35);
        OrientationState.current.elevation = -1;
        OrientationState.current.status = "low";
        List<String> texts = draw(view);
        assertTrue(texts.contains(text(ar_warn_orientation) + YELLOW));
        assertTrue(texts.contains(text(ar_label_accuracy) + " low|ffffffff"));
        // Latitude 85 has no arc, so with a fix and a positive elevation the yellow no-arc message
        // appears.
        state.location = fix(85, 10);
        OrientationState.current.elevation = 10;
        assertTrue(draw(view).contains(text(ar_warn_no_arc) + YELLOW));
        // Setting cameraError alone is enough to show the red camera error while a location and
        // orientation are present.
        view.cameraError = new RuntimeException();
        assertTrue(draw(view).contains(text(ar_camera_error) + RED));
    }

    @Test
    public void withoutARotationVectorTheAccelerometerAndCompassGiveTheDirection() {
        // Only an accelerometer and a magnetometer are registered and there is no rotation vector
        // sensor, so the activity has to use the fallback path.
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), field = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(gravity);
        sensors.addSensor(field);
        launch();
        OrientationState o = OrientationState.current;
        // Held upright facing east: the field points north (device -x) and down (device -y).
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(field, new float[]{-20, -40, 0}).setAccuracy(1).build());
        // A field reading alone leaves the elevation at -1; nothing is computed until a gravity
        // reading arrives too.
        assertEquals(-1, o.elevation, 0);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{0, 9.81f, 0}).build());
        // Gravity along +y with the field's horizontal part along -x gives a heading of 90 and an
        // elevation of 0, and the accuracy is the one sent with the field event.
        assertEquals(90, o.heading, 0.1);
        assertEquals(0, o.elevation, 0.1);
        assertEquals(1, o.accuracy);
    }

    @Test
    public void pixelMappingPreferenceRebuildsThePlot() {
        CameraOverlayView view = launch();
        draw(view);
        SatellitePlot built = view.plot;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(view.getContext());
        // Writing an unrelated key leaves the same plot object in place.
        preferences.edit().putInt("other", 1).commit();
        draw(view);
        assertSame(built, view.plot);
        // Writing pixelMappingMultiplier makes the next draw build a new plot and clear
        // needsRebuild.
        preferences.edit().putInt("pixelMappingMultiplier", 40).commit();
        draw(view);
        assertNotSame(built, view.plot);
        assertFalse(view.needsRebuild);
    }

    @Test
    public void chooseSizeTakesTheNearestRatioThenTheNearestArea() {
        Camera camera = Camera.open();
        // The four sizes have the ratios 4:3, 16:9, 16:9 and 4:3.
        List<Camera.Size> sizes = Arrays.asList(camera.new Size(640, 480), camera.new Size(1920, 1080),
                camera.new Size(1280, 720), camera.new Size(800, 600));
        // A 720 x 1280 target has the 16:9 shape, either way round. Of the two 16:9 sizes, 1280 x
        // 720 has exactly the target's area of 921,600, so it wins over 1920 x 1080.
        assertSame(sizes.get(2), CameraHelper.chooseSize(sizes, 720, 1280));
        // 700 x 600 (about 1.17) is nearest to 4:3. Between 307,200 and 480,000 pixels, 800 x 600
        // is nearer to the target's 420,000.
        assertSame(sizes.get(3), CameraHelper.chooseSize(sizes, 700, 600));
    }

    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected void startPreview() {
            throw new RuntimeException("camera busy");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void cameraThatFailsToStartShowsTheError() {
        CameraOverlayView view = launch();
        // The exception's message reaches the user in a toast, and the frame shows the red camera
        // error.
        assertEquals(text(ar_camera_error_detail, "camera busy"), ShadowToast.getTextOfLatestToast());
        assertTrue(draw(view).contains(text(ar_camera_error) + RED));
    }
}
