/*
 * Handles a dialog button for one of two activities, chosen by the mode passed to the constructor.
 * Mode 0 closes the dialog and finishes a SatelliteFinder. Any other mode closes it and switches a
 * MainActivity to the "fil" language.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    /**
     * Its runtime type must match mode: SatelliteFinder for 0 and MainActivity otherwise, or the
     * cast in onClick throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public DialogButtonClickListener(AlertDialog dialog, AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                Activity satelliteFinder = (SatelliteFinder) activity;
                Intrinsics.checkNotNullParameter(satelliteFinder, "this$0");
                dialog.dismiss();
                satelliteFinder.finish();
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                dialog.dismiss();
                // In both branches the dialog is dismissed first. Here applyLocale then runs
                // before changeLanguage, with the same tag in both calls.
                mainActivity.applyLocale("fil");
                mainActivity.changeLanguage("fil");
                return;
            }
        }
    }
}
