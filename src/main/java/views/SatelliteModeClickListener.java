/*
 * Runs the action chosen by a mode number when its view is clicked. Only mode 4 does something,
 * and any other mode makes the click do nothing.
 */
package views;

import android.view.View;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 4 expects target to be a MainActivity and opens the finder in manual mode, where the user
 * picks the satellite.
 */
public final class SatelliteModeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SatelliteModeClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 4: {
                // A target that is not a MainActivity fails here with a ClassCastException. A null
                // target passes the cast and fails the null check on the next line.
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.openSatelliteFinder("MANUAL");
                return;
            }
            default:
                return;
        }
    }
}
