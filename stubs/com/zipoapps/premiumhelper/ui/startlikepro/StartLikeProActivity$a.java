/*
 * Stand-in for the monetization library's purchase block of the onboarding screen: it runs the
 * purchase flow of the offer through the billing stand-in, which answers unpaid.
 */
package com.zipoapps.premiumhelper.ui.startlikepro;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import services.AppServices;
import services.ProductOffer;

public final class StartLikeProActivity$a implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final AppServices services;
    private final StartLikeProActivity activity;
    private final ProductOffer offer;

    public StartLikeProActivity$a(AppServices services, StartLikeProActivity activity, ProductOffer offer, Continuation<?> completion) {
        this.services = services;
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // A paid purchase would close the onboarding; billing here answers unpaid.
        if (services.premium.purchase(offer.productId)) {
            activity.j();
        }
        return Unit.INSTANCE;
    }
}
