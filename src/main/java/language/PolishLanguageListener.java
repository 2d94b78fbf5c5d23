/*
 * Handles the Polish choice in the language dialog: it closes the dialog, switches the activity's
 * resources to "pl", then passes the same code to changeLanguage.
 */
package language;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

public final class PolishLanguageListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;

    public final MainActivity activity;

    public PolishLanguageListener(androidx.appcompat.app.AlertDialog dialog, MainActivity mainActivity) {
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        this.dialog.dismiss();
        // The locale is applied first, so resources already use "pl" when changeLanguage runs.
        activity.applyLocale("pl");
        activity.changeLanguage("pl");
    }
}
