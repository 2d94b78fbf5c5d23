/*
 * Stand-in for the monetization library's "contact support": an e-mail to the support address
 * (the premium users' address when premium is active, which billing here never grants).
 */
package com.zipoapps.premiumhelper.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import services.AppServices

object ContactSupport {
    @JvmStatic
    fun sendEmail(activity: Activity, email: String, vipEmail: String?) {
        val to = if (AppServices.getInstance().premium.isPremium && vipEmail != null) vipEmail else email
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to"))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.contact_no_mail_app, Toast.LENGTH_SHORT).show()
        }
    }
}
