/*
 * Handles a rate-dialog click: it either just dismisses the dialog, or clicks the submit button,
 * opens a support email, saves the chosen reaction as a rating and logs it as positive or
 * negative.
 */
package app.ratedialog

import services.AppServices
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import com.zipoapps.premiumhelper.util.ContactSupport

class RateSubmitListener(
    val dismissOnly: Boolean,
    val dialog: RateBarDialog,
    val rootView: View,
    val reactionsList: RecyclerView

) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (dismissOnly) {
            dialog.dismissDialog()
        } else {

            // Without a host activity, only the submit button is clicked and the dialog stays
            // open.
            val host = dialog.hostActivity() as AppCompatActivity?
            if (host != null) {
                rootView.findViewById<View>(R.id.rateBtnSubmit).performClick()
                // feedbackEmail and feedbackSubject must be non-null here, or the !! throws.
                ContactSupport.sendEmail(host, dialog.feedbackEmail!!, dialog.feedbackSubject!!)
                // selectedIndex is zero-based; for example, selectedIndex 3 becomes rating 4.
                val index = (reactionsList.adapter as RateBarDialog.ReactionsAdapter).selectedIndex + 1
                dialog.saveRating(index, "rate")

                // Only ratings above 4 count as positive and also log Rate_us_positive.
                if (index > 4) {
                    AppServices.getInstance().premium.logRateEvent("positive")

                    AppServices.getInstance().analytics.logEvent("Rate_us_positive",)
                } else {
                    AppServices.getInstance().premium.logRateEvent("negative")

                }
                dialog.dismissDialog()
            } else {
                rootView.findViewById<View>(R.id.rateBtnSubmit).performClick()
            }
        }
    }
}
