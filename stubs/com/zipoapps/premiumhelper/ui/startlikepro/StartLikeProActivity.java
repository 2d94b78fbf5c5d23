/*
 * Stand-in for the monetization library's "start like Pro" onboarding screen: it holds the offer it
 * shows and closes into the app.
 */
package com.zipoapps.premiumhelper.ui.startlikepro;

import androidx.appcompat.app.AppCompatActivity;

import services.ProductOffer;

public class StartLikeProActivity extends AppCompatActivity {
    /** The offer shown, null until it is loaded. */
    public ProductOffer c;

    /** Leaves the onboarding without a purchase and goes on into the app. */
    public void j() {
        finish();
    }
}
