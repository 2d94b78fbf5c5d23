/*
 * Finishes the satellite list activity when a platform back event reaches this callback, the type
 * that BackCallbackRegistrar registers.
 */
package app.listeners;

import android.window.OnBackInvokedCallback;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinderListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishListOnBackCallback implements OnBackInvokedCallback {
    public final SatelliteFinderListActivity activity;

    public FinishListOnBackCallback(SatelliteFinderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackInvoked() {
        // A null activity throws here, before finish is reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
