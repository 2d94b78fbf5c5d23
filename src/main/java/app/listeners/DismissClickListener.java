package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only closes the dialog. A null dialog is caught at click time, not at construction.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int defaultMode = SatelliteFinder.DEFAULT_MODE;
        AppCompatDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$informationAlertDialog");
        dialog.dismiss();
    }
}
