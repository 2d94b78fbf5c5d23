/*
 * Opens the satellite list screen from the SatelliteFinder when the view is tapped.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinderListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenListClickListener implements View.OnClickListener {
    public final SatelliteFinder finder;

    public OpenListClickListener(SatelliteFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(finder, "this$0");
        Intent sifIntent = new Intent(finder, SatelliteFinderListActivity.class);
        // The explicit intent is started through the finder's settingsLauncher, not startActivity.
        // SwitchClickListener mode 0 does the same.
        finder.settingsLauncher.launch(sifIntent);
    }
}
