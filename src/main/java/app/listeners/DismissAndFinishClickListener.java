/*
 * Closes an alert dialog and then finishes the SatelliteFinder that holds it.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final SatelliteFinder activity;

    public DismissAndFinishClickListener(AlertDialog dialog, SatelliteFinder activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are null-checked before anything happens, so a null field throws while the
        // dialog is still open and the activity is still running.
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.finish();
    }
}
