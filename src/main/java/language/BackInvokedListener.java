/*
 * Forwards the platform's back-invoked callback to checkConsentAndExit on MainActivity, so a back
 * gesture takes the same exit path that BackPressedCallback uses.
 */
package language;

import kotlin.jvm.internal.Intrinsics;

import android.window.OnBackInvokedCallback;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

public final class BackInvokedListener implements OnBackInvokedCallback {
    public final MainActivity activity;

    public BackInvokedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onBackInvoked() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // All back handling lives in MainActivity; this callback holds no state of its own.
        activity.checkConsentAndExit();
    }
}
