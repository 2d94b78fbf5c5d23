/*
 * Drives MainActivity's navigation drawer under Robolectric. The home button toggles the drawer,
 * and each menu item closes it and starts its screen. The language dialog stores a locale code and
 * restarts the activity. Each test starts from reset services, zero coordinates and granted
 * permissions, so the activity stays on its main screen, and settle draws frames so the drawer's
 * slide completes.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.RadioButton;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.guide.AppGuideActivity;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.ar.ARViewMainActivity;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.SettingsActivity;
import java.time.Duration;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import prefs.LocalePreferences;
import services.AppServices;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /** Code, row and check of each language, in the dialog's order. */
    static final Object[][] LANGUAGES = {
            {"ar", R.id.llAr, R.id.arCheck}, {"en", R.id.llEng, R.id.enCheck},
            {"fil", R.id.llFilipino, R.id.PhiCheck}, {"fr", R.id.llFrench, R.id.FrCheck},
            {"de", R.id.llGerman, R.id.GermanCheck}, {"hi", R.id.llHindi, R.id.HindiCheck},
            {"it", R.id.llItalian, R.id.ItaliCheck}, {"ja", R.id.llJapnese, R.id.JapanCheck},
            {"fa", R.id.llPersian, R.id.PersianCheck}, {"pl", R.id.llPlish, R.id.polishCheck},
            {"pt", R.id.llPortugal, R.id.PtCheck}, {"es", R.id.llSpanish, R.id.EsCheck},
            {"ur", R.id.llUrdu, R.id.UrduCheck}};
    Application app;
    LocalePreferences store;
    MainActivity activity;

    @Before
    public void setUp() {
        // Shared services and the companion's static coordinates outlive an activity, so they are
        // cleared before every test.
        AppServices.resetForTest();
        MainActivity.Companion.setLatitude(0.0);
        MainActivity.Companion.setLongitude(0.0);
        app = RuntimeEnvironment.getApplication();
        // With both permissions granted and GPS on, launch neither hands over to the permission
        // screen nor shows the location-off dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        ShadowLocationManager device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        store = new LocalePreferences(app);
    }

    @After
    public void tearDown() {
        // storedCodeIsAppliedOnCreate changes the JVM's default locale, which would otherwise
        // carry into later tests.
        Locale.setDefault(Locale.US);
    }

    MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** Draws frames until the drawer's slide is over (the slide moves on each draw). */
    void settle() {
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        // 40 rounds of 20 ms advance the main looper 800 ms, drawing once per round.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    void select(int item) {
        // Goes through the menu's own dispatch, so the navigation listener runs.
        activity.binding.navigationView.getMenu().performIdentifierAction(item, 0);
        settle();
    }

    String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTogglesTheDrawerAndItemsCloseItBeforeOpeningTheirScreen() {
        launch();
        // Sets non-zero coordinates after launch; at zero, the main screen's finder buttons only
        // show a wait message.
        MainActivity.Companion.setLatitude(48.85);
        MainActivity.Companion.setLongitude(2.35);
        activity.onSupportNavigateUp();
        settle();
        assertTrue(activity.binding.drawerLayout.isOpen());
        activity.onSupportNavigateUp();
        settle();
        assertFalse(activity.binding.drawerLayout.isOpen());

        // Opened without animation, so the item below starts from an open drawer and its closing
        // can be checked.
        activity.binding.drawerLayout.openDrawer(android.view.Gravity.START, false);
        select(R.id.menu_satellite_finder);
        assertFalse(activity.binding.drawerLayout.isOpen());
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(SatelliteFinder.class.getName(), map.getComponent().getClassName());
        // The map item opens SatelliteFinder with btnCode Map. For the compass item below, only
        // that extra is checked.
        assertEquals("Map", map.getStringExtra("btnCode"));
        select(R.id.menu_satellite_compass);
        assertEquals("Compass", shadowOf(activity).getNextStartedActivity().getStringExtra("btnCode"));
        select(R.id.menu_ar_satellite_finder);
        assertEquals(ARViewMainActivity.class.getName(), started());
        select(R.id.menu_guide);
        assertEquals(AppGuideActivity.class.getName(), started());
        select(R.id.menu_setting);
        assertEquals(SettingsActivity.class.getName(), started());
    }

    /**
     * Selects the language item and returns the dialog it shows, failing if none is showing.
     */
    Dialog openLanguages() {
        select(R.id.menu_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void languageRowStoresItsCodeAndRestartsWhileCloseOnlyCloses() {
        launch();
        Dialog dialog = openLanguages();
        // Close dismisses without restarting, and the stored code is left as it was.
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("", store.getLocaleCode());

        dialog = openLanguages();
        // A row click dismisses the dialog, stores its code, finishes the activity and starts
        // MainActivity again.
        dialog.findViewById(R.id.llGerman).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("de", store.getLocaleCode());
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void eachStoredCodeChecksItsRowAndEachRowStoresItsCode() {
        // Runs 14 rounds for the 13 languages, relaunching each time so the stored code is read on
        // create.
        for (int i = 0; i <= LANGUAGES.length; i++) {
            // the last round stores a code the dialog does not list: English is checked
            String code = i < LANGUAGES.length ? (String) LANGUAGES[i][0] : "xx";
            int checked = i < LANGUAGES.length ? (int) LANGUAGES[i][2] : R.id.enCheck;
            store.setLocaleCode(code);
            launch();
            Dialog dialog = openLanguages();
            // Only the radio button for the stored code may be checked; the message names the
            // stored code and the row.
            for (Object[] language : LANGUAGES) {
                int check = (int) language[2];
                assertEquals(code + " " + language[0], check == checked,
                        ((RadioButton) dialog.findViewById(check)).isChecked());
            }
            // Clicks the following row, wrapping around: round 12 (Urdu) clicks Arabic and the
            // extra round 13 clicks English, so every row's click is exercised.
            Object[] next = LANGUAGES[(i + 1) % LANGUAGES.length];
            dialog.findViewById((int) next[1]).performClick();
            assertEquals(next[0], store.getLocaleCode());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void storedCodeIsAppliedOnCreate() {
        store.setLocaleCode("fr");
        launch();
        // The stored code reaches the activity's field, its resources' first locale and the JVM
        // default; the last is why tearDown resets it.
        assertEquals("fr", activity.languageCode);
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", Locale.getDefault().getLanguage());
    }
}
