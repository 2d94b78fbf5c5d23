/*
 * A click listener whose behaviour is fixed by mode when it is built. target is kept as Object and
 * cast only in onClick, so a target of the wrong type throws ClassCastException on the first
 * click, not when the listener is made.
 */
package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.permission.PermissionActivity;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 expects target to be a PermissionActivity and opens the app's system settings, where
 * permissions the system no longer asks for can be granted. Mode 1 expects a MainActivity and
 * opens the AR view.
 */
public final class SettingsOrHomeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SettingsOrHomeClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PermissionActivity activity = (PermissionActivity) target;
                // A Java cast of null succeeds, so this check is what rejects a null target,
                // throwing before the target is used.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return;
            }
            // Every mode other than 0 lands here, not only mode 1.
            default: {
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The same method that the drawer's AR entry in NavigationMenuCallback calls.
                mainActivity.openArView();
                return;
            }
        }
    }
}
