/*
 * Toggles the SatelliteFinder between vibration and sound feedback. It reads finder.vibrationMode,
 * writes the opposite value under the "vibration" preference key, then asks the finder to refresh
 * its icon and reload its preferences. Switching to vibration also runs one VibrateOnceRunnable on
 * a background thread.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class VibrationToggleClickListener implements View.OnClickListener {
    public final SatelliteFinder finder;

    public VibrationToggleClickListener(SatelliteFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(finder, "this$0");
        // areEqual accepts null, so a null or unknown vibrationMode is treated as sound, and the
        // click switches to vibration.
        if (Intrinsics.areEqual(finder.vibrationMode, "vibration")) {
            SharedPreferences sharedPreferences = finder.mSharedPreferences;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("vibration", "sound");
                // apply updates the in-memory preferences at once and writes to disk later. Any
                // read of these preferences by the next two calls therefore already sees the new
                // value.
                edit.apply();
                finder.updateVibrationIcon();
                finder.loadPreferences();
            } else {
                // Missing preferences throw before anything is written or refreshed.
                Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferences");
                throw null;
            }
        } else {
            SharedPreferences sharedPreferences2 = finder.mSharedPreferences;
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putString("vibration", "vibration");
                edit2.apply();
                finder.updateVibrationIcon();
                finder.loadPreferences();
                // Only turning vibration on starts background work. Each such click creates a new
                // single-thread executor, shut down once its one task has run.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
                newSingleThreadExecutor.execute(new VibrateOnceRunnable(finder, 2));
                newSingleThreadExecutor.shutdown();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferences");
                throw null;
            }
        }
    }
}
