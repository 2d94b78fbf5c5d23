/* Stand-in for the monetization library's secret (debug) settings screen: it holds no switch at all. */
package com.zipoapps.premiumhelper.ui.settings.secret

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R

class PhSecretSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.secret_settings_empty) })
    }
}
