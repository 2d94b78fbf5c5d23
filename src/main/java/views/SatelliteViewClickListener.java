/*
 * Runs the action chosen by a mode number when its view is clicked. Only mode 3 acts, and every
 * other mode does nothing.
 */
package views;

import android.view.View;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 3 expects target to be a MainActivity and opens the finder in automatic mode.
 */
public final class SatelliteViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SatelliteViewClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 3: {
                // A target that is not a MainActivity fails here with a ClassCastException. A null
                // target passes the cast and fails the null check that follows.
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.openSatelliteFinder("AUTO");
                return;
            }
            default:
                return;
        }
    }
}
