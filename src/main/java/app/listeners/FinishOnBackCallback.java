/*
 * Platform back callback that finishes the SatelliteFinder it holds. Unlike the androidx variant,
 * it has no enabled flag and acts every time the dispatcher calls it.
 */
package app.listeners;

import android.app.Activity;
import android.window.OnBackInvokedCallback;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnBackCallback implements OnBackInvokedCallback {
    public final SatelliteFinder finder;

    public FinishOnBackCallback(SatelliteFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void onBackInvoked() {
        Activity activity = finder;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
