/*
 * Asks SecretSettingsChecker.canOpen about the given activity and, when it agrees, starts
 * PhSecretSettingsActivity through an explicit intent built from that activity.
 */
package app.settings

import secret.SecretSettingsChecker
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

suspend fun openSecretSettingActivity(
    activity: AppCompatActivity,
) {
    // When canOpen refuses, this returns without opening anything.
    if (SecretSettingsChecker.canOpen(activity)) {
        // The caller activity is both the intent's context and the component that launches it.
        activity.startActivity(
            Intent(
                activity,
                PhSecretSettingsActivity::class.java
            )
        )
    }

}
