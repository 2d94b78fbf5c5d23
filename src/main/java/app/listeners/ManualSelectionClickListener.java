/*
 * Map-type option handler for the SatelliteFinder: it records "4" as the map choice, sets the map
 * to type 3 and closes the dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;

import kotlin.jvm.internal.Intrinsics;
import maps.GoogleMapWrapper;

public final class ManualSelectionClickListener implements View.OnClickListener {
    public final SatelliteFinder finder;
    public final AlertDialog dialog;

    public ManualSelectionClickListener(AlertDialog dialog, SatelliteFinder finder) {
        this.finder = finder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(finder, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        // The text is written before the null check on mMap, so it changes even when that
        // check throws.
        finder.mMapTypeChoice = "4";
        GoogleMapWrapper map = finder.mMap;
        Intrinsics.checkNotNull(map);
        // Type 3 pairs with choice "4" here, while PersianClickListener pairs type 4 with "3".
        // Readers of mMapTypeChoice see the text, not the type number.
        map.setMapType(3);
        dialog.dismiss();
    }
}
