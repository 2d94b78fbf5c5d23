/* Stand-in for the monetization library's check whether its secret settings may open: only in debug mode. */
package secret

import android.app.Activity
import services.AppServices

object SecretSettingsChecker {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun canOpen(activity: Activity): Boolean = AppServices.getInstance().configuration.appConfig.isDebugMode()
}
