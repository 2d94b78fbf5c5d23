/*
 * Handles the exit button in the dialog: it closes the dialog, marks the shared session as
 * exit-requested, then finishes MainActivity.
 */
package language;

import kotlin.jvm.internal.Intrinsics;

import services.AppServices;

import android.view.View;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

public final class FinishActivityListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;

    public final MainActivity activity;

    public FinishActivityListener(androidx.appcompat.app.AlertDialog dialog, MainActivity mainActivity) {
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        this.dialog.dismiss();
        // The flag goes on the app-wide session before finish, so code reading the session can
        // tell a requested exit from other ways the activity ends.
        AppServices.Companion.getInstance().session.exitRequested = true;
        activity.finish();
    }
}
