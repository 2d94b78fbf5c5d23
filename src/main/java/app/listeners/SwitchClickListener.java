/*
 * Two-way click handler. Mode 0 opens the satellite list screen from a SatelliteFinder, as
 * OpenListClickListener does. Any other mode closes an AlertDialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinderListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Its type must follow mode: a SatelliteFinder for 0 and an AlertDialog otherwise, or the cast
     * in onClick throws.
     */
    public final Object target;

    public SwitchClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SatelliteFinder finder = ((SatelliteFinder) target);
                Intrinsics.checkNotNullParameter(finder, "this$0");
                Intent sifIntent = new Intent(finder, SatelliteFinderListActivity.class);
                finder.settingsLauncher.launch(sifIntent);
                return;
            }
            default: {
                ((AlertDialog) target).dismiss();
                return;
            }
        }
    }
}
