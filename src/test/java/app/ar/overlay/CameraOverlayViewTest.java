package app.ar.overlay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.hardware.Camera;
import android.location.Location;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.ar.ARViewMainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraOverlayViewTest {
    static final String RED = "|ffff0000", YELLOW = "|ffffff00";

    @Before
    public void reset() {
        LocationState.current = new LocationState();
    }

    /** Direction {azimuth, elevation} of a belt point from Earth-centred vectors (Earth radii). */
    public static double[] direction(double lat, double lon, double satLon) {
        double f = Math.toRadians(lat), l = Math.toRadians(lon), s = Math.toRadians(satLon), r = 42164.0 / 6378;
        double x = r * Math.cos(s) - Math.cos(f) * Math.cos(l), y = r * Math.sin(s) - Math.cos(f) * Math.sin(l), z = -Math.sin(f);
        double e = -Math.sin(l) * x + Math.cos(l) * y;
        double n = -Math.sin(f) * (Math.cos(l) * x + Math.sin(l) * y) + Math.cos(f) * z;
        double u = Math.cos(f) * (Math.cos(l) * x + Math.sin(l) * y) + Math.sin(f) * z;
        return new double[]{(Math.toDegrees(Math.atan2(e, n)) + 360) % 360, Math.toDegrees(Math.atan2(u, Math.hypot(e, n)))};
    }

    /** The overlay of a launched AR view, its surface created at 720 x 1280. */
    public static CameraOverlayView overlay(Activity activity) {
        CameraOverlayView view = (CameraOverlayView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SurfaceHolder holder = view.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 720, 1280);
        }
        return view;
    }

    /** Draws one frame into bitmap; returns each text drawn with its colour. */
    public static List<String> draw(CameraOverlayView view, Bitmap bitmap) {
        List<String> texts = new ArrayList<>();
        bitmap.eraseColor(Color.BLACK);
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text + "|" + Integer.toHexString(paint.getColor()));
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    /** True if a pixel within 2 px of x, y is bright (the arc's line). */
    public static boolean bright(Bitmap bitmap, int x, int y) {
        for (int i = x - 2; i <= x + 2; i++)
            for (int j = y - 2; j <= y + 2; j++) if (Color.red(bitmap.getPixel(i, j)) > 150) return true;
        return false;
    }

    static Location fix(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    static CameraOverlayView launch() {
        return overlay(Robolectric.buildActivity(ARViewMainActivity.class).setup().get());
    }

    @Test
    public void plotPutsEachSatelliteAtItsDirectionInBothHemispheres() {
        for (double[] place : new double[][]{{48.8566, 2.3522}, {-33.87, 151.21}}) {
            SatellitePlot plot = new SatellitePlot(place[0], place[1], new Paint(), 20, 10);
            double left = plot.anchor.horizontal, top = plot.anchor.vertical + plot.offsetY / 10;
            // The left end is the east end in the north, the west end (beyond 180) in the south.
            assertEquals(place[0] > 0, left > 90 && left < 180);
            assertEquals(place[0] < 0, left > 270);
            assertEquals(0, plot.anchor.vertical, 1);
            // The arc is symmetric about the meridian, so its width mirrors the left end.
            assertEquals(2 * (place[0] > 0 ? 180 - left : 360 - left), plot.width / 20, 1);
            for (Satellite satellite : Satellite.CATALOGUE) {
                double[] d = direction(place[0], place[1], satellite.longitude);
                PointF p = plot.labelPositions.get(satellite);
                assertEquals(satellite.toString(), d[1] > 0, p != null);
                if (p == null) continue;
                assertEquals(0, ((left + p.x / 20 - d[0]) % 360 + 540) % 360 - 180, 0.01);
                assertEquals(d[1], top - p.y / 10, 0.01);
            }
        }
        assertNull(new SatellitePlot(85, 10, new Paint(), 20, 20).anchor);
        assertNull(new SatellitePlot(-84, -60, new Paint(), 20, 20).anchor);
    }

    @Test
    public void overlayPutsTheSouthernArcWhereTheCameraPoints() {
        CameraOverlayView view = launch();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        LocationState.current.location = fix(-33.87, 151.21);
        double[] optus = direction(-33.87, 151.21, 160);
        OrientationState.current.pitch = (float) optus[0];
        OrientationState.current.azimuth = (float) optus[1];
        OrientationState.current.accuracy = 3;
        assertTrue(draw(view, bitmap).contains("Optus D1 160\u00B0E|ffff0000"));
        assertTrue(bright(bitmap, 360, 640));
        // Turned away to the west, the arc is off to the right: the arrow shows at the right edge.
        OrientationState.current.pitch = 200;
        draw(view, bitmap);
        assertFalse(bright(bitmap, 360, 640));
        assertNotEquals(Color.BLACK, bitmap.getPixel(720 - 10 - 24, 640));
        assertEquals(Color.BLACK, bitmap.getPixel(10 + 24, 640));
    }

    @Test
    public void eachStateShowsItsWarning() {
        CameraOverlayView view = launch();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        LocationState state = LocationState.current;
        state.gpsActive = true;
        assertTrue(draw(view, bitmap).contains(view.getContext().getString(R.string.ar_warn_location, "GPS") + RED));
        state.gpsActive = false;
        state.otherProviderActive = true;
        assertTrue(draw(view, bitmap).contains(view.getContext().getString(R.string.ar_warn_location, "Network") + RED));
        state.otherProviderActive = false;
        assertTrue(draw(view, bitmap).contains(view.getContext().getString(R.string.ar_warn_location, "Unknown") + RED));
        state.location = fix(48.86, 2.35);
        OrientationState.current.azimuth = -1;
        assertTrue(draw(view, bitmap).contains(view.getContext().getString(R.string.ar_warn_orientation) + YELLOW));
        state.location = fix(85, 10);
        OrientationState.current.azimuth = 10;
        List<String> texts = draw(view, bitmap);
        assertTrue(texts.contains(view.getContext().getString(R.string.ar_warn_no_arc) + YELLOW));
        assertFalse(texts.contains(view.getContext().getString(R.string.ar_warn_orientation) + YELLOW));
        view.cameraError = new RuntimeException();
        assertTrue(draw(view, bitmap).contains(view.getContext().getString(R.string.ar_camera_error) + RED));
    }

    @Test
    public void pixelMappingPreferenceRebuildsThePlot() {
        CameraOverlayView view = launch();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        draw(view, bitmap);
        SatellitePlot built = view.plot;
        PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit().putInt("other", 1).commit();
        draw(view, bitmap);
        assertSame(built, view.plot);
        PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit().putInt("pixelMappingMultiplier", 40).commit();
        draw(view, bitmap);
        assertNotSame(built, view.plot);
        assertFalse(view.needsRebuild);
    }

    @Test
    public void chooseSizeTakesTheNearestRatioThenTheNearestArea() {
        Camera camera = Camera.open();
        List<Camera.Size> sizes = Arrays.asList(camera.new Size(640, 480), camera.new Size(1920, 1080),
                camera.new Size(1280, 720), camera.new Size(800, 600));
        assertEquals(camera.new Size(1280, 720), CameraHelper.chooseSize(sizes, 720, 1280));
        assertEquals(camera.new Size(800, 600), CameraHelper.chooseSize(sizes, 700, 600));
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
        assertEquals(view.getContext().getString(R.string.ar_camera_error_detail, "camera busy"), ShadowToast.getTextOfLatestToast());
        List<String> texts = draw(view, Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        assertTrue(texts.contains(view.getContext().getString(R.string.ar_camera_error) + RED));
    }
}
