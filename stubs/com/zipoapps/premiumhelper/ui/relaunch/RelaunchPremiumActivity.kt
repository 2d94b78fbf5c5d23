/*
 * Stand-in for the monetization library's premium offer screen. Billing is not reachable here, so
 * it offers nothing to buy: it says so and can only be closed.
 */
package com.zipoapps.premiumhelper.ui.relaunch

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.relaunch.CutoutInsetsListener
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import relaunch.RelaunchManager

class RelaunchPremiumActivity : AppCompatActivity() {
    lateinit var buttonClose: View

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(RelaunchManager.EXTRA_THEME, -1).let { if (it != -1) setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.relaunch_premium)
        buttonClose = findViewById(R.id.relaunchClose)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            buttonClose.setOnApplyWindowInsetsListener(CutoutInsetsListener(this))
        }
        buttonClose.setOnClickListener { finish() }
    }
}
