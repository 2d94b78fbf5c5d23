/* Stand-in for the monetization library's feedback screen: the feedback goes out as a support e-mail. */
package premium

import android.app.Activity
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import com.zipoapps.premiumhelper.util.K_2

object FeedbackScreen {
    @JvmStatic
    fun show(activity: Activity) {
        K_2.e(activity, activity.getString(R.string.ph_support_email), activity.getString(R.string.ph_support_email_vip))
    }
}
