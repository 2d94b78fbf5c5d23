/* Stand-in for the monetization library's premium offering: it opens the stand-in offer screen. */
package relaunch

import android.app.Activity
import android.content.Intent
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity

object RelaunchManager {
    const val EXTRA_SOURCE = "source"
    const val EXTRA_THEME = "theme"

    @JvmStatic
    fun show(activity: Activity, source: String, theme: Int) {
        activity.startActivity(Intent(activity, RelaunchPremiumActivity::class.java)
            .putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_THEME, theme))
    }
}
