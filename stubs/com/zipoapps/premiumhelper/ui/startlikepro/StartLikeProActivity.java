/*
 * Stand-in for the monetization library's "start like Pro" onboarding screen: it holds the offer it
 * shows and closes into the app. Its purchase block runs the purchase flow of the offer through the
 * billing stand-in, which answers unpaid.
 */
package com.zipoapps.premiumhelper.ui.startlikepro;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import services.AppServices;
import services.ProductOffer;

public class StartLikeProActivity extends AppCompatActivity {
    /** The offer shown, null until it is loaded. */
    public ProductOffer offer;

    /** Leaves the onboarding without a purchase and goes on into the app. */
    public void startApp() {
        finish();
    }

    public static final class PurchaseCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final AppServices services;
        private final StartLikeProActivity activity;
        private final ProductOffer offer;

        public PurchaseCoroutine(AppServices services, StartLikeProActivity activity, ProductOffer offer, Continuation<?> completion) {
            this.services = services;
            this.activity = activity;
            this.offer = offer;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // A paid purchase would close the onboarding; billing here answers unpaid.
            if (services.premium.purchase(offer.productId)) {
                activity.startApp();
            }
            return Unit.INSTANCE;
        }
    }
}
