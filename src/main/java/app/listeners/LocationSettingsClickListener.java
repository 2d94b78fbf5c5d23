/*
 * Handles a button on a location dialog for one of two activities, chosen by the constructor. From
 * a SatelliteFinder it switches the finder to map mode and closes the dialog. From a MainActivity
 * it closes the dialog and opens the system location settings screen through the activity's
 * launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import services.AppServices;

public final class LocationSettingsClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the SatelliteFinder constructor and to 1 by the MainActivity one. Any non-zero
     * value takes the settings branch.
     */
    public final int mode;
    public final AppCompatActivity activity;
    public final AlertDialog dialog;

    public LocationSettingsClickListener(AlertDialog dialog, SatelliteFinder activity) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SatelliteFinder finder = (SatelliteFinder) activity;
                Intrinsics.checkNotNullParameter(finder, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                // showMapMode runs before dismiss, so if it throws, the dialog stays open.
                finder.showMapMode();
                dialog.dismiss();
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                dialog.dismiss();
                Intent locationIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // AppServices is told about the outside screen before launch opens it.
                AppServices.Companion.getInstance().onExternalActivityLaunch();
                // The result comes back through the activity's locationPermissionLauncher.
                mainActivity.locationPermissionLauncher.launch(locationIntent);
                return;
            }
        }
    }

    public LocationSettingsClickListener(AlertDialog dialog, MainActivity activity) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = activity;
    }
}
