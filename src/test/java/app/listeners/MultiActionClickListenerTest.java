/*
 * Tests the click listener in mode 1, set on a view inside the onboarding activity. It uses the
 * test instance of AppServices, which records analytics events and purchase flows in lists. setUp
 * resets AppServices and builds a fresh activity and button, so each test starts with empty lists.
 * Without an offer a click does nothing. In debug mode, an empty product id closes the onboarding.
 * Otherwise one click logs one event and starts one purchase flow that leaves the user
 * non-premium.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import services.AppServices;
import services.ProductOffer;

/** Mode 1: the purchase button of the onboarding screen. */
@RunWith(RobolectricTestRunner.class)
public class MultiActionClickListenerTest {
    private AppServices services;
    private StartLikeProActivity onboarding;
    private View button;

    @Before
    public void setUp() {
        AppServices.resetForTest();
        services = AppServices.getInstance();
        onboarding = Robolectric.buildActivity(StartLikeProActivity.class).setup().get();
        button = new View(onboarding);
        button.setOnClickListener(new MultiActionClickListener(onboarding, 1, services));
    }

    @Test
    public void withoutAnOfferTheClickDoesNothing() {
        button.performClick();
        assertTrue(services.analytics.events.isEmpty());
        assertTrue(services.premium.purchaseFlows.isEmpty());
        assertFalse(onboarding.isFinishing());
    }

    @Test
    public void debugModeWithAnEmptyProductIdClosesTheOnboarding() {
        // Debug mode together with an empty product id closes the screen and starts no purchase
        // flow.
        services.configuration.appConfig.setDebugModeForTest(true);
        onboarding.offer = new ProductOffer("");
        button.performClick();
        assertTrue(onboarding.isFinishing());
        assertTrue(services.premium.purchaseFlows.isEmpty());
    }

    @Test
    public void theClickIsLoggedAndThePurchaseEndsUnpaid() {
        services.configuration.appConfig.setDebugModeForTest(true);
        onboarding.offer = new ProductOffer("pro_yearly");
        button.performClick();
        // Idling the main looper runs anything the click posted before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The event joins the action, the screen and the product id with colons.
        assertEquals(Collections.singletonList("purchase_click:onboarding:pro_yearly"), services.analytics.events);
        assertEquals(Collections.singletonList("pro_yearly"), services.premium.purchaseFlows);
        assertFalse(services.premium.isPremium());
        assertFalse(onboarding.isFinishing());
    }
}
