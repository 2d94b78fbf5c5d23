/*
 * Button handler shared by two activities, with the constructor deciding which. Built with a
 * SatelliteFinder (mode 0), it sets the finder's map to type 4, records "3" as the map choice and
 * closes the dialog. Built with a MainActivity (mode 1), it closes the dialog and switches the app
 * to the "fa" language.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import maps.GoogleMapWrapper;

public final class PersianClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for SatelliteFinder and 1 for MainActivity. Any non-zero
     * value takes the MainActivity branch.
     */
    public final int mode;
    public final AppCompatActivity activity;
    public final AlertDialog dialog;

    public PersianClickListener(AlertDialog dialog, SatelliteFinder activity) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SatelliteFinder targetActivity = (SatelliteFinder) activity;
                Intrinsics.checkNotNullParameter(targetActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                GoogleMapWrapper map = targetActivity.mMap;
                // mMap must be non-null at click time. If it is null, checkNotNull throws
                // before anything changes.
                Intrinsics.checkNotNull(map);
                map.setMapType(4);
                // Type 4 pairs with choice "3" here, while ManualSelectionClickListener pairs type
                // 3 with "4".
                targetActivity.mMapTypeChoice = "3";
                dialog.dismiss();
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The dialog closes first; then applyLocale and changeLanguage run with the same
                // "fa" tag.
                dialog.dismiss();
                mainActivity.applyLocale("fa");
                mainActivity.changeLanguage("fa");
                return;
            }
        }
    }

    public PersianClickListener(AlertDialog dialog, MainActivity activity) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = activity;
    }
}
