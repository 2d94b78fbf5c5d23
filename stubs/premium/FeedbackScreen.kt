/* Stand-in for the monetization library's feedback screen: the feedback goes out as a support e-mail. */
package premium

import android.app.Activity
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import com.zipoapps.premiumhelper.util.ContactSupport

object FeedbackScreen {
    @JvmStatic
    fun show(activity: Activity) {
        ContactSupport.sendEmail(activity, activity.getString(R.string.ph_support_email), activity.getString(R.string.ph_support_email_vip))
    }
}
