/*
 * Switches the SatelliteFinder screen between its compass and map views when the mode button is
 * tapped. It reads finder.currentMode and the finder's view binding, sets the button icon and the
 * TVString1 label from resources, then passes the view switch to the finder.
 */
package app.listeners;

import android.view.View;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;

import databinding.SatelliteFinderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CompassToggleClickListener implements View.OnClickListener {
    public final SatelliteFinder finder;

    public CompassToggleClickListener(SatelliteFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(finder, "this$0");
        // areEqual accepts null, so a null currentMode, or any value other than "Compass", takes
        // the else branch and switches to the compass view.
        if (Intrinsics.areEqual(finder.currentMode, "Compass")) {
            SatelliteFinderBinding binding = finder.binding;
            // The binding is read and checked twice in each branch. A null binding throws
            // UninitializedPropertyAccessException before the icon changes.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.changeModeBtn.setImageResource(R.drawable.ic_mode_compass);
            SatelliteFinderBinding textBinding = finder.binding;
            if (textBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // In this branch the compass icon and label are paired with showMapMode. The else
            // branch pairs the map icon and label with showCompassMode.
            String string = finder.getString(R.string.mode_compass);
            textBinding.TVString1.setText(string);
            finder.showMapMode();
        } else {
            SatelliteFinderBinding binding = finder.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.changeModeBtn.setImageResource(R.drawable.ic_mode_map);
            SatelliteFinderBinding textBinding = finder.binding;
            if (textBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string = finder.getString(R.string.mode_map);
            textBinding.TVString1.setText(string);
            finder.showCompassMode();
        }
    }
}
