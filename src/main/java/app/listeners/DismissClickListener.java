/*
 * Closes the information alert dialog it was built with. A null dialog makes the parameter check
 * throw instead of dismissing.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "$informationAlertDialog");
        dialog.dismiss();
    }
}
