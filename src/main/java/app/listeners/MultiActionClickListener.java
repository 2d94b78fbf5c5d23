/*
 * Click handler whose meaning, and the types of target and extra, depend on mode. Mode 0 closes a
 * location dialog and opens the system location settings through the SatelliteFinder's launcher.
 * Mode 1 starts a purchase of the current offer from StartLikeProActivity. Any other mode closes a
 * dialog and switches a MainActivity to the "fr" language. The caller must pass matching types, or
 * the casts in onClick throw ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import services.AppServices;
import services.ProductOffer;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * An AlertDialog in mode 0 and in modes other than 1; a StartLikeProActivity in mode 1.
     */
    public final Object target;
    /**
     * A SatelliteFinder in mode 0, an AppServices in mode 1 and a MainActivity otherwise.
     */
    public final Object extra;

    public MultiActionClickListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AppCompatDialog alertDialog = (AlertDialog) target;
                SatelliteFinder finder = ((SatelliteFinder) extra);
                Intrinsics.checkNotNullParameter(finder, "this$0");
                alertDialog.dismiss();
                Intent locationIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                // As in LocationSettingsClickListener, AppServices is notified before the settings
                // screen is launched.
                AppServices.Companion.getInstance().onExternalActivityLaunch();
                finder.locationPermissionLauncher.launch(locationIntent);
                return;
            }
            case 1: {
                StartLikeProActivity activity = (StartLikeProActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppServices services = (AppServices) extra;
                ProductOffer offer = activity.offer;
                // With no offer loaded, the click does nothing.
                if (offer != null) {
                    boolean debugMode = services.configuration.appConfig.isDebugMode();
                    String productId = offer.productId;
                    // In debug mode an offer without a product id skips the purchase flow
                    if (debugMode && productId.length() == 0) {
                        activity.startApp();
                    } else {
                        services.analytics.logPurchaseClick("onboarding", productId);
                        // The click is first logged with the source "onboarding". The purchase
                        // then runs as a coroutine in the activity's lifecycle scope, so it is
                        // cancelled if the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartLikeProActivity.PurchaseCoroutine(services, activity, offer, null));
                    }
                }
                return;
            }
            default: {
                AppCompatDialog alertDialog = (AlertDialog) target;
                MainActivity mainActivity = (MainActivity) extra;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                alertDialog.dismiss();
                // Same order as the language listeners: dismiss, then applyLocale, then
                // changeLanguage.
                mainActivity.applyLocale("fr");
                mainActivity.changeLanguage("fr");
                return;
            }
        }
    }
}
