/*
 * androidx back handler that finishes the SatelliteFinder it holds.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;

public final class FinishOnBackPressedCallback extends OnBackPressedCallback {
    public final SatelliteFinder finder;

    public FinishOnBackPressedCallback(SatelliteFinder finder) {
        // Passing true starts the callback enabled, so once it is added to a dispatcher it takes
        // back presses straight away.
        super(true);
        this.finder = finder;
    }

    @Override
    public final void handleOnBackPressed() {
        finder.finish();
    }
}
