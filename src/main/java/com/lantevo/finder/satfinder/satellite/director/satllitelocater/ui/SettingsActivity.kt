/*
 * Shows support contact details and the app version, taking all its input from the launching
 * intent's extras. onCreate binds the views once. The contact row appears only when there is a
 * support email, and a long press on the version row starts a coroutine that opens the secret
 * settings. Up navigation simply finishes.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.settings.openSecretSettingActivity
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import com.zipoapps.premiumhelper.util.ContactSupport
import kotlinx.coroutines.launch
import settings.SettingsArgs

/**
 * Settings screen opened from the drawer. It shows what its extras (SettingsArgs.toBundle) give:
 * the support addresses, with contact support. A long press on the version row asks for the secret
 * settings, which open only when SecretSettingsChecker allows.
 */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setTitle(R.string.settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val email = intent.getStringExtra(SettingsArgs.KEY_SUPPORT_EMAIL)
        // May be null on its own. The VIP line then gets null text, and contact support is passed
        // a null VIP address.
        val vipEmail = intent.getStringExtra(SettingsArgs.KEY_SUPPORT_EMAIL_VIP)
        val contactRow = findViewById<View>(R.id.settingsContactSupport)
        if (email == null) {
            // Without a support address there is nobody to contact.
            contactRow.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.settingsSupportEmail).text = email
            findViewById<TextView>(R.id.settingsSupportEmailVip).text =
                vipEmail?.let { getString(R.string.settings_support_vip, it) }
            contactRow.setOnClickListener { ContactSupport.sendEmail(this, email, vipEmail) }
        }

        // getPackageInfo is called for this app's own package, and flags 0 asks only for the basic
        // fields such as versionName.
        findViewById<TextView>(R.id.settingsVersion).text = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<View>(R.id.settingsVersionRow).setOnLongClickListener {
            // lifecycleScope ties the coroutine to this activity, so it is cancelled if the screen
            // is destroyed before openSecretSettingActivity finishes.
            lifecycleScope.launch { openSecretSettingActivity(this@SettingsActivity) }
            // Returning true consumes the long press, so no ordinary click follows on the row.
            true
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing returns to whatever screen opened settings, not to a declared parent.
        finish()
        return true
    }
}
