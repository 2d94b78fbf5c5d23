/*
 * Runs MainActivity under Robolectric with Geocoder shadowed by DeviceGeocoder, feeds location
 * fixes through the shadow LocationManager, and reads what the screen shows. A fix goes to a
 * geocoding worker. Its answer's country picks the satellite and the azimuth, elevation and skew
 * shown, and settle waits for that worker before assertions. Other tests cover the permission and
 * location-off gates, updates only while resumed, the finder buttons and their extras,
 * back-to-exit with the review prompt, the one-time happy moment and premium's effect on the
 * menus.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.window.OnBackInvokedCallback;
import app.ratedialog.RateHelper;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.permission.PermissionActivity;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.ar.ARViewMainActivity;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import services.AppServices;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class MainScreenTest {
    static final String PARIS = "Place de l'Hotel de Ville, 75004 Paris";
    Application app;
    ShadowLocationManager device;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        AppServices.resetForTest();
        // The review counter is static, so it is zeroed before each test.
        RateHelper.reviewFlowsLaunched = 0;
        MainActivity.Companion.setLatitude(0.0);
        MainActivity.Companion.setLongitude(0.0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Both providers start on; the location-off tests turn both off to get the dialog.
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
    }

    static Location fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    static void answer(String line, String country) {
        Address address = new Address(Locale.ENGLISH);
        if (line != null) address.setAddressLine(0, line);
        address.setCountryName(country);
        DeviceGeocoder.answer = Collections.singletonList(address);
    }

    MainActivity launch() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets any lookup started during create finish before the caller asserts.
        settle();
        return activity;
    }

    MainActivity launchAt(double lat, double lon, String line, String country) throws InterruptedException {
        answer(line, country);
        // Launch reads the GPS last-known fix, so this place is shown without a simulated update.
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lon));
        return launch();
    }

    /** The geocoder answers on a worker thread: waits until none is left. */
    static void settle() throws InterruptedException {
        // Runs at least 3 rounds, then goes on while any thread is inside GeocoderHelper, capped
        // at 300 rounds of 10 ms sleep, about 3 s. The final idle runs whatever the worker posted
        // after the last round.
        for (int i = 0; i < 300 && (i < 3 || geocoding()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean geocoding() {
        // Detects a live lookup by scanning every thread's stack for a frame of a class under
        // utils.GeocoderHelper.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("utils.GeocoderHelper")) return true;
            }
        }
        return false;
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void openShowsPlaceSatelliteOfLastMatchAndAngles() throws Exception {
        launchAt(48.8566, 2.3522, PARIS, "France");
        assertEquals("48.8566", text(activity.binding.latitudeText));
        assertEquals("2.3522", text(activity.binding.longitudeText));
        assertEquals("France", text(activity.binding.countryText));
        assertEquals(PARIS, text(activity.binding.addressText));
        assertTrue(activity.binding.addressText.isSelected());
        // France is listed twice in dataSat.json: 5.0°W first, then 19.2°E, which wins.
        assertEquals("Astra 1KR/1L/1M/1N", text(activity.binding.satelliteNameText));
        assertEquals("19.2°E", text(activity.binding.satellitePositionText));
        // Azimuth, elevation and skew show one decimal below a label line.
        assertEquals("Azimuth\n158.0°", text(activity.binding.azimuthText));
        assertEquals("Elevation\n31.0°", text(activity.binding.elevationText));
        assertEquals("Skew\n-14.0°", text(activity.binding.skewText));
        assertTrue(AppServices.getInstance().analytics.events.contains("main_screen"));

        // South of the equator the dish turns north: Sydney to Optus D3 at 156.0°E.
        answer("Sydney NSW", "Australia");
        // The answer is queued before the update, so the lookup for the new fix gets Sydney.
        device.simulateLocation(fix(-33.87, 151.21));
        settle();
        assertEquals("Azimuth\n8.0°", text(activity.binding.azimuthText));
    }

    @Test
    public void countryWithoutMatchKeepsDefaultsAndNullAddressShowsUnknown() throws Exception {
        launchAt(40.7128, -74.006, "5th Avenue, New York", "Atlantis");
        // Atlantis matches no listed country, so the screen keeps its default satellite, and the
        // 213.0° azimuth comes from New York's fix toward 97.0°W.
        assertEquals("Galaxy 19", text(activity.binding.satelliteNameText));
        assertEquals("97.0°W", text(activity.binding.satellitePositionText));
        assertEquals("Azimuth\n213.0°", text(activity.binding.azimuthText));

        // A null line and country show Unknown in both fields, and the satellite stays as it was.
        answer(null, null);
        device.simulateLocation(fix(40.72, -74.0));
        settle();
        assertEquals("Unknown", text(activity.binding.addressText));
        assertEquals("Unknown", text(activity.binding.countryText));
        assertEquals("Galaxy 19", text(activity.binding.satelliteNameText));
    }

    @Test
    public void withoutCameraPermissionActivityTakesOverUntilBothAreGranted() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        launch();
        // Without camera permission, MainActivity finishes at once, marks the session as exiting
        // and starts PermissionActivity.
        assertTrue(activity.isFinishing());
        assertTrue(AppServices.getInstance().session.exitRequested);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<PermissionActivity> gate = Robolectric.buildActivity(PermissionActivity.class).setup();
        Intent ask = shadowOf(gate.get()).getNextStartedActivity();
        // Robolectric records a permission request as a started intent with this action. Only one
        // such intent is started, and the gate stays open while waiting.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertNull(shadowOf(gate.get()).getNextStartedActivity());
        assertFalse(gate.get().isFinishing());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Pausing and resuming after the grant makes the gate start MainActivity and finish.
        gate.pause().resume();
        assertEquals(MainActivity.class.getName(),
                shadowOf(gate.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.get().isFinishing());
    }

    @Test
    public void locationOffDialogExitFinishes() throws Exception {
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so back or outside taps do not dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.locationOffExit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(AppServices.getInstance().session.exitRequested);
    }

    @Test
    public void locationOffDialogSettingsReturnsToAFix() throws Exception {
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.locationOffSettings).performClick();
        assertFalse(dialog.isShowing());
        // Settings opens for a result, so returning runs the location check again.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());

        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(51.5072, -0.1276));
        answer("Trafalgar Square, London", "United Kingdom");
        // Even RESULT_CANCELED brings the screen back to a fix: with GPS on again, the last-known
        // London fix is geocoded and picks the UK satellite.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("United Kingdom", text(activity.binding.countryText));
        assertEquals("Astra 2E/2F/2G", text(activity.binding.satelliteNameText));
    }

    @Test
    public void updatesFollowTheScreenWhileResumedOnly() throws Exception {
        launchAt(48.8566, 2.3522, PARIS, "France");
        answer("Piazza del Colosseo, Roma", "Italy");
        device.simulateLocation(fix(41.8902, 12.4922));
        settle();
        assertEquals("41.8902", text(activity.binding.latitudeText));
        assertEquals("Hot Bird 13F/13G", text(activity.binding.satelliteNameText));

        // After pause a new fix changes nothing; latitude keeps Rome's 41.8902.
        controller.pause();
        device.simulateLocation(fix(52.52, 13.405));
        settle();
        assertEquals("41.8902", text(activity.binding.latitudeText));
    }

    @Test
    public void buttonsOpenFinderModesAndArViewOnceThereIsAFix() throws Exception {
        launch();
        activity.binding.autoModeButton.performClick();
        // With no fix yet, the auto button shows the wait toast and starts nothing.
        assertEquals(activity.getString(R.string.wait_for_location_fetching), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        answer(PARIS, "France");
        device.simulateLocation(fix(48.8566, 2.3522));
        settle();
        activity.binding.autoModeButton.performClick();
        Intent auto = shadowOf(activity).getNextStartedActivity();
        assertEquals(SatelliteFinder.class.getName(), auto.getComponent().getClassName());
        assertEquals("AUTO", auto.getStringExtra("btnCode"));
        // The extras carry the same satellite as the screen, but the orbit drops the degree sign
        // and side and the azimuth drops the decimal: 19.2 and 158 against 19.2°E and 158.0°.
        assertEquals("Astra 1KR/1L/1M/1N", auto.getStringExtra("mAutoSatelliteName"));
        assertEquals("19.2", auto.getStringExtra("mAutoSatelliteOrbit"));
        assertEquals("158", auto.getStringExtra("mAutoAzimuth"));
        activity.binding.manualModeButton.performClick();
        assertEquals("MANUAL", shadowOf(activity).getNextStartedActivity().getStringExtra("btnCode"));
        activity.binding.arModeButton.performClick();
        assertEquals(ARViewMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppServices.getInstance().analytics.events.containsAll(
                java.util.Arrays.asList("auto_mode", "manual_mode", "ar_mode")));
    }

    @Test
    public void fixAtZeroLatitudeStillWaits() throws Exception {
        // A real fix and address at latitude 0.0 still leave the manual button showing the wait
        // toast.
        launchAt(0.0, 32.58, "Entebbe Road", "Uganda");
        activity.binding.manualModeButton.performClick();
        assertEquals(activity.getString(R.string.wait_for_location_fetching), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The manifest opts in to back callbacks (API 33+), which the API 29 resource tools drop: set as a device reads it. */
    MainActivity launchForBack() throws InterruptedException {
        // Set on both the application's info and the package manager's copy of it.
        app.getApplicationInfo().setEnableOnBackInvokedCallback(true);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.setEnableOnBackInvokedCallback(true);
        return launch();
    }

    void back() {
        // Walks from the decor view to its view root and back dispatcher by reflection, then calls
        // the top callback, the one a system back on API 33+ would reach.
        Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
        Object dispatcher = ReflectionHelpers.callInstanceMethod(root, "getOnBackInvokedDispatcher");
        OnBackInvokedCallback top = ReflectionHelpers.callInstanceMethod(dispatcher, "getTopCallback");
        top.onBackInvoked();
    }

    @Test
    public void backExitsWithoutReviewByDefault() throws Exception {
        launchForBack();
        back();
        assertTrue(activity.isFinishing());
        // With the default configuration, back finishes and launches no review flow.
        assertEquals(0, RateHelper.reviewFlowsLaunched);
    }

    @Test
    public void reviewOnExitFollowsTheRateMode() throws Exception {
        AppServices.Configuration config = AppServices.getInstance().configuration;
        config.set(AppServices.Configuration.RATE_ON_EXIT, true);
        // Each row holds a rate mode, a rate event to log first (empty for none) and the expected
        // review flows. ALL reviews without an event, NONE skips even after a positive one, and
        // VALIDATE_INTENT reviews only after a positive event.
        Object[][] cases = {
                {RateHelper.RateMode.ALL, "", 1}, {RateHelper.RateMode.NONE, "positive", 0},
                {RateHelper.RateMode.VALIDATE_INTENT, "negative", 0}, {RateHelper.RateMode.VALIDATE_INTENT, "positive", 1}};
        for (Object[] c : cases) {
            // The counter is zeroed and a fresh activity launched each round; the configuration
            // and logged events carry over from earlier rounds.
            RateHelper.reviewFlowsLaunched = 0;
            config.set(AppServices.Configuration.RATE_MODE, (RateHelper.RateMode) c[0]);
            if (!((String) c[1]).isEmpty()) AppServices.getInstance().premium.logRateEvent((String) c[1]);
            launchForBack();
            back();
            assertTrue(activity.isFinishing());
            assertEquals(c[0] + " " + c[1], c[2], RateHelper.reviewFlowsLaunched);
        }
    }

    @Test
    public void happyMomentRunsOnceAfterReturningFromTheFinder() throws Exception {
        launchAt(48.8566, 2.3522, PARIS, "France");
        activity.binding.autoModeButton.performClick();
        // A full leave-and-return after opening the finder marks a happy moment as pending.
        controller.pause().stop().restart().start().resume();
        AppServices services = AppServices.getInstance();
        assertTrue(services.session.happyMomentPending);
        // 600 ms of main-looper time lets the pending moment run and clear. The second resume
        // below does not queue another, so the event is logged once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(services.session.happyMomentPending);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, Collections.frequency(services.analytics.events, "happy_moment"));
    }

    @Test
    public void premiumRetitlesDrawerAndHidesRemoveAdsAndRate() throws Exception {
        launch();
        // Before premium, the rate action view is shown.
        assertTrue(activity.findViewById(R.id.action_rate).isShown());

        AppServices.getInstance().premium.setPremiumForTest(true);
        // Premium takes effect on the next resume, which retitles the premium drawer item and
        // hides remove-ads.
        controller.pause().resume();
        android.view.Menu drawer = activity.binding.navigationView.getMenu();
        assertEquals(activity.getString(R.string.pro_activated), drawer.findItem(R.id.nav_premium).getTitle());
        assertFalse(drawer.findItem(R.id.menu_remove_ads).isVisible());
        // The rate action's removal shows only after posted work runs, so the looper is idled
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.action_rate));
    }
}
