/*
 * Exercises the satellite finder screen under Robolectric with a planted GPS fix, a geocoder
 * answer and fake accelerometer and magnetometer readings. Each test builds MainActivity and lets
 * it queue a start of SatelliteFinder. It then builds the finder from the queued intent, because
 * Robolectric only records starts. Helpers pump the main looper with short sleeps so the
 * geocoder's worker thread can post back. The tests check the computed angles and texts, the
 * compass and map modes, the alignment alert, dialogs, list results, missing location or compass,
 * and back.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.DeviceGeocoder;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;
import java.util.Collections;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class SatelliteFinderTest {
    /**
     * JUnit makes a new instance for each test, so these shadows and sensors are built fresh every
     * time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLocationManager device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * The app only sees these sensors once setUp adds them. withoutACompassTheMapIsOffered removes
     * the magnetometer again.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private Location fix;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Paris is the default place. A test that needs another place calls at before opening the
        // finder, since the finder reads the fix when it starts.
        at(48.8566, 2.3522, "Paris, France", "France");
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetometer);
    }

    /** The device's last fix and the geocoder's answer for it. */
    private void at(double lat, double lon, String line, String country) {
        // The fix is kept in a field so heading can compute the declination for this place.
        fix = fix(lat, lon);
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, line);
        address.setCountryName(country);
        // Every geocoder lookup in this test now returns this single address, until at is called
        // again.
        DeviceGeocoder.answer = Collections.singletonList(address);
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // Altitude 35 and accuracy 5 are what the finder prints as "Altitude: 35.0 m" and
        // "Accuracy: 5.0 m".
        location.setAltitude(35);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The main screen once it has the fix, the address and the satellite of the country. */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the geocoder's worker before returning, so the address and the country's
        // satellite are already in place.
        idle();
        return main;
    }

    /** The finder that the main screen started. */
    private static SatelliteFinder started(MainActivity main) {
        Intent intent;
        // Pops queued starts until one targets SatelliteFinder, skipping other screens
        // MainActivity started. A finder start must have been queued.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(SatelliteFinder.class.getName()));
        SatelliteFinder finder = Robolectric.buildActivity(SatelliteFinder.class, intent).setup().get();
        idle();
        return finder;
    }

    /** The finder as MainActivity starts it for a button code. */
    private static SatelliteFinder open(String code) {
        MainActivity main = main();
        main.openSatelliteFinder(code);
        return started(main);
    }

    private static void idle() {
        // 10 passes of 20 ms give the worker about 200 ms, and each pass runs whatever it has
        // posted to the main looper.
        for (int i = 0; i < 10; i++) {  // the geocoder answers on a worker thread
            shadowOf(Looper.getMainLooper()).idle();
            // An interrupt only cuts one sleep short, and the loop goes on.
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    /** A flat device whose top points at the true heading: the magnetometer reads it less the declination. */
    private void heading(double degrees) {
        // r is the magnetic heading: the true heading less this place's declination, taken at the
        // fix's altitude and the current time.
        double r = Math.toRadians(degrees - new GeomagneticField((float) fix.getLatitude(), (float) fix.getLongitude(),
                (float) fix.getAltitude(), System.currentTimeMillis()).getDeclination());
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.81f}).build());
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[] {(float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -40f}).build());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(int buttonId) {
        dialog().findViewById(buttonId).performClick();
    }

    private long vibrated() {
        // Reads the duration recorded for the last vibration, or 0 if there was none.
        return shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds();
    }

    @Test
    public void showsSatelliteAnglesAndPosition() {
        MainActivity main = main();
        main.binding.autoModeButton.performClick();
        SatelliteFinder finder = started(main);
        // Paris with a France address selects this satellite. From 48.8566 N, 2.3522 E the finder
        // shows 158° azimuth, 31° elevation and -14° skew.
        assertEquals("Astra 1KR/1L/1M/1N", text(finder.binding.satelliteNameText));
        assertEquals("19.2°E", text(finder.binding.satellitePositionText));
        assertEquals("Azimuth\n158°", text(finder.binding.azimuthText));
        assertEquals("Elevation\n31°", text(finder.binding.elevationText));
        assertEquals("Skew\n-14°", text(finder.binding.skewText));
        assertEquals("Latitude: 48.8566", text(finder.binding.latitudeText));
        assertEquals("Longitude: 2.3522", text(finder.binding.longitudeText));
        assertEquals("Altitude: 35.0 m", text(finder.binding.altitudeText));
        assertEquals("Accuracy: 5.0 m", text(finder.binding.accuracyText));
        assertEquals("Address: Paris, France", text(finder.binding.addressText));
    }

    @Test
    public void modeToggleSwapsIconLabelAndMode() {
        SatelliteFinder finder = open("Compass");
        finder.binding.changeModeBtn.performClick();
        assertEquals("Map", finder.currentMode);
        // Compared as raw resource numbers, so the drawable and string must come from exactly
        // those ids.
        assertEquals(0x7f08016c, shadowOf(finder.binding.changeModeBtn.getDrawable()).getCreatedFromResId());
        assertEquals(finder.getString(0x7f1300ac), text(finder.binding.TVString1));
        assertEquals(View.VISIBLE, finder.binding.mapContainer.getVisibility());
        finder.binding.changeModeBtn.performClick();
        assertEquals("Compass", finder.currentMode);
        assertEquals(0x7f080200, shadowOf(finder.binding.changeModeBtn.getDrawable()).getCreatedFromResId());
        assertEquals(finder.getString(0x7f13010b), text(finder.binding.TVString1));
        assertEquals(View.VISIBLE, finder.binding.compassLayout.getVisibility());
    }

    @Test
    public void eachButtonCodeStartsInItsMode() {
        MainActivity main = main();
        for (String code : new String[] {"Compass", "Map", "AUTO", "MANUAL"}) {
            main.openSatelliteFinder(code);
            // Only the Compass code starts in compass mode; every other code starts on the map.
            // The same MainActivity is reused, and started consumes its queue each time.
            assertEquals(code.equals("Compass") ? "Compass" : "Map", started(main).currentMode);
        }
    }

    @Test
    public void compassAlertsOnceAlignedWithTheTrueAzimuthByTheChosenMode() {
        // New York, declination about -12.5°: Galaxy 19 lies at 213° from true north.
        at(40.7128, -74.006, "5th Avenue, New York", "United States");
        SatelliteFinder finder = open("Compass");
        // A heading of 140.5° must show as 140°.
        heading(140.5);
        assertEquals("Heading: 140°", text(finder.binding.headingText));
        // Just outside the tolerance, so there is no vibration yet.
        heading(213 - SatelliteFinder.ALIGN_TOLERANCE - 1);
        assertEquals(0, vibrated());
        // Inside the tolerance by 0.5°: one 300 ms vibration and, in vibration mode, no tone.
        heading(213 - SatelliteFinder.ALIGN_TOLERANCE + 0.5);
        assertEquals(300, vibrated());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

        finder.binding.vibrationBtn.performClick();
        // Turning away first makes the next reading a fresh entry into the aligned window, this
        // time from the high side. After the button switched to sound, a tone plays instead.
        heading(100);
        heading(213 + SatelliteFinder.ALIGN_TOLERANCE - 0.5);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void mapShowsTheDirectionAndEachMapTypeRowSetsItsType() {
        SatelliteFinder finder = open("Map");
        // The map is centred on the fix and turned to the same 158° azimuth that the first test
        // shows.
        assertEquals(48.8566, finder.mMap.getLatitude(), 1e-9);
        assertEquals(158f, finder.mMap.getBearing(), 0f);
        // Rows map to types 1, 2, 4, 3: the third row sets 4 and the fourth sets 3, while
        // mMapTypeChoice follows the row number.
        int[] types = {1, 2, 4, 3};
        int[] rows = {R.id.dialogBtn1, R.id.dialogBtn2, R.id.dialogBtn3, R.id.dialogBtn4};
        for (int i = 0; i < 4; i++) {
            // The dialog is reopened each round because picking a row dismisses it.
            finder.binding.mapTypeBtn.performClick();
            click(rows[i]);
            assertEquals(types[i], finder.mMap.getMapType());
            assertEquals(String.valueOf(i + 1), finder.mMapTypeChoice);
            assertFalse(dialog().isShowing());
        }
    }

    @Test
    public void vibrationToggleFlipsThePreferenceAndConfirms() throws Exception {
        SatelliteFinder finder = open("Map");
        finder.binding.vibrationBtn.performClick();
        assertEquals("sound", finder.vibrationMode);
        assertEquals("sound", finder.mSharedPreferences.getString("vibration", null));
        assertEquals(R.drawable.ic_finder_sound, shadowOf(finder.binding.vibrationBtn.getDrawable()).getCreatedFromResId());
        // Switching to sound gives no vibration.
        assertEquals(0, vibrated());
        finder.binding.vibrationBtn.performClick();
        assertEquals("vibration", finder.vibrationMode);
        // The confirming vibration arrives asynchronously, so this polls up to 50 times at 20 ms,
        // one second in all, before the check.
        for (int i = 0; i < 50 && vibrated() == 0; i++) Thread.sleep(20);
        assertEquals(300, vibrated());
    }

    @Test
    public void listAnswerShowsTheChosenSatellite() {
        SatelliteFinder finder = open("Map");
        finder.binding.satelliteListBtn.performClick();
        // The list opens for a result, so the request intent is needed to route the answer back.
        Intent request = shadowOf(finder).getNextStartedActivityForResult().intent;
        Activity list = Robolectric.buildActivity(SatelliteFinderListActivity.class, request).setup().get();
        RecyclerView rows = list.findViewById(R.id.satelliteList);
        // The list is measured and laid out in a 1000 by 2000 box so its row views exist before
        // the first one is clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The first row is the satellite at 97.0°W. Tapping it sets the result and finishes the
        // list.
        rows.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        // Hands the list's result code and data back to the finder, as the system would on return.
        shadowOf(finder).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Galaxy 19", text(finder.binding.satelliteNameText));
        assertEquals("97.0°W", text(finder.binding.satellitePositionText));
        assertEquals("Azimuth\n277°", text(finder.binding.azimuthText));
    }

    @Test
    public void cancelledListLeavesTheSatellite() {
        SatelliteFinder finder = open("Map");
        // Tapping the satellite name opens the same list as the list button does.
        finder.binding.satelliteNameText.performClick();
        Intent request = shadowOf(finder).getNextStartedActivityForResult().intent;
        Activity list = Robolectric.buildActivity(SatelliteFinderListActivity.class, request).setup().get();
        // Back finishes the list without a choice, and the finder must keep its satellite and
        // azimuth.
        back(list);
        assertTrue(list.isFinishing());
        shadowOf(finder).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Astra 1KR/1L/1M/1N", text(finder.binding.satelliteNameText));
        assertEquals("Azimuth\n158°", text(finder.binding.azimuthText));
    }

    @Test
    public void locationOffOffersTheSettingsAndRestartsOnReturn() {
        MainActivity main = main();
        // Turned off after MainActivity is set up but before the finder starts, so only the finder
        // finds location off.
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main.openSatelliteFinder("Map");
        SatelliteFinder finder = started(main);
        // No fix was taken while the provider was off, and a dialog offers the settings.
        assertNull(finder.lastLocation);
        click(R.id.dialogBtn1);
        assertFalse(dialog().isShowing());
        Intent settings = shadowOf(finder).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The settings screen returns RESULT_CANCELED with no data, and the finder must still read
        // the location again.
        shadowOf(finder).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // Lets the new fix and the geocoder answer arrive.
        idle();
        assertEquals("Latitude: 48.8566", text(finder.binding.latitudeText));
    }

    @Test
    public void locationOffExitClosesTheFinder() {
        MainActivity main = main();
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main.openSatelliteFinder("Map");
        SatelliteFinder finder = started(main);
        click(R.id.dialogBtn2);
        assertTrue(finder.isFinishing());
    }

    @Test
    public void withoutACompassTheMapIsOffered() {
        // Without a magnetometer the finder offers the map in a dialog, and its first row switches
        // the mode.
        shadowOf(sensorManager).removeSensor(magnetometer);
        SatelliteFinder finder = open("Compass");
        click(R.id.dialogBtn1);
        assertEquals("Map", finder.currentMode);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void nullLastLocationAsksForUpdates() {
        MainActivity main = main();
        // With no last-known fix the finder has to wait for a delivered update.
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        main.openSatelliteFinder("Map");
        SatelliteFinder finder = started(main);
        assertNull(finder.lastLocation);
        // Delivered to the listeners the finder registered; the longitude must then read -3.0.
        device.simulateLocation(fix(40.0, -3.0));
        idle();
        assertEquals("Longitude: -3.0", text(finder.binding.longitudeText));
    }

    @Test
    public void infoDialogCloses() {
        SatelliteFinder finder = open("Map");
        finder.binding.infoBtn.performClick();
        click(R.id.dialogBtn1);
        assertFalse(dialog().isShowing());
    }

    /** What the system does on back: it calls the window's top back callback. */
    private static void back(Activity activity) {
        // Needs the back-dispatcher API of newer Android levels, and the decor view must already
        // be attached to a view root.
        activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
    }

    @Test
    public void backFinishesTheFinder() {
        SatelliteFinder finder = open("Map");
        back(finder);
        assertTrue(finder.isFinishing());
    }
}
