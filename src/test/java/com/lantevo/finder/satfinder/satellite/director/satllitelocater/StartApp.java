/*
 * Drives the app's launcher activity the way a device would, so its first screen can be looked at
 * without hardware. Settings come from system properties. Permissions, a geocoder answer and a GPS
 * fix are planted in Robolectric's shadows before the activity is built, because the activity may
 * read them during setup. After setup the same fix is pushed to listeners, and the main looper is
 * pumped for about a second so results from worker threads land. Finally the decor view is drawn
 * into a bitmap and saved as a PNG.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Not a test: plays the device. Starts the launcher activity of the manifest under Robolectric,
 * answers with a location fix and a geocoder address, and writes a PNG of the screen.
 * Run with: mvn -q test -Dtest=StartApp [-Dlat=.. -Dlon=.. -Dcountry=.. -Daddress=.. -Dgrant=false
 * -Dscreenshot=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = DeviceGeocoder.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Unparseable values throw NumberFormatException here, before anything is set up.
        double lat = Double.parseDouble(System.getProperty("lat", "48.8566"));
        double lon = Double.parseDouble(System.getProperty("lon", "2.3522"));
        String country = System.getProperty("country", "France");
        String line = System.getProperty("address", "Place de l'Hotel de Ville, 75004 Paris");
        // Any value other than the exact string false grants the permissions, and so does leaving
        // the property out.
        if (!"false".equals(System.getProperty("grant"))) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        }
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, line);
        address.setCountryName(country);
        // The locality gets the whole line too, so code that reads either field sees the same
        // text.
        address.setLocality(line);
        // A static slot read by the DeviceGeocoder shadow named in @Config, set before the
        // activity exists.
        DeviceGeocoder.answer = Collections.singletonList(address);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager device = shadowOf(lm);
        // Both providers are enabled, so a check on either one finds location switched on.
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        // Without this the fix's elapsed-realtime stamp is zero, so its age measured against
        // SystemClock would be the whole emulated uptime.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The query is limited to the app's own package. If several activities match, the first
        // one found is launched.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        String name = found.get(0).activityInfo.name;
        System.out.println("StartApp: launching " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() runs create, start and resume and makes the window visible, so listeners
        // registered there exist before the fix below is sent.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, main).setup();
        Activity activity = controller.get();
        // Sent after setup because the last-known fix only serves code that polls it; listeners
        // registered during setup need a delivered update.
        device.simulateLocation(fix);
        // 20 passes of 50 ms give about one second of wall time, and each pass runs whatever the
        // worker has posted to the main looper by then.
        for (int i = 0; i < 20; i++) {  // the geocoder answers on a worker thread
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Drains whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records a started activity and does not launch it, so the screenshot
        // below still shows the launcher activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) System.out.println("StartApp: the activity started " + next.getComponent());

        View root = activity.getWindow().getDecorView();
        // With w360dp-h640dp-xhdpi the density is 2, so the bitmap is about 720 by 1280 pixels. A
        // view that was never laid out has width 0, and createBitmap would then throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory.
        File out = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
        // Creates target/ or the given folder if it is missing. The parent is not null because the
        // path was made absolute.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("StartApp: wrote " + out + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
