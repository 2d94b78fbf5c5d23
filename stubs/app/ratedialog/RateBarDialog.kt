/*
 * Stand-in for the monetization library's rate dialog: five reactions to choose from, "Rate" and
 * "Not now". The rating is kept on the dialog; the library's store page is not here.
 */
package app.ratedialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R

class RateBarDialog : DialogFragment() {
    /** Where the feedback goes, and the premium users' address. */
    var feedbackEmail: String? = null
    var feedbackSubject: String? = null
    var onComplete: RateHelper.OnRateFlowCompleteListener? = null
    var rating = 0
        private set
    var ratingAction: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedbackEmail = feedbackEmail ?: getString(R.string.ph_support_email)
        feedbackSubject = feedbackSubject ?: getString(R.string.ph_support_email_vip)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.rate_bar_dialog, container, false)
        val reactions = root.findViewById<RecyclerView>(R.id.rateReactions)
        val rate = root.findViewById<View>(R.id.rateBtnRate)
        val labels = listOf(R.string.rate_reaction_1, R.string.rate_reaction_2, R.string.rate_reaction_3,
            R.string.rate_reaction_4, R.string.rate_reaction_5).map { getString(it) }
        reactions.layoutManager = LinearLayoutManager(inflater.context)
        reactions.adapter = ReactionsAdapter(labels) { rate.isEnabled = true }
        rate.isEnabled = false
        rate.setOnClickListener(RateSubmitListener(false, this, root, reactions))
        root.findViewById<View>(R.id.rateBtnClose).setOnClickListener(RateSubmitListener(true, this, root, reactions))
        // RateSubmitListener performs this button, so it must not hold that listener itself.
        root.findViewById<View>(R.id.rateBtnSubmit).setOnClickListener {
            root.findViewById<TextView>(R.id.rateTitle).setText(R.string.rate_thanks)
        }
        return root
    }

    fun hostActivity(): FragmentActivity? = activity

    fun saveRating(rating: Int, action: String) {
        this.rating = rating
        ratingAction = action
    }

    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onComplete?.onRateFlowComplete(RateHelper.RateUi.DIALOG)
    }

    /** The five reactions; [selectedIndex] is the chosen one (0-based), -1 before any choice. */
    class ReactionsAdapter(private val labels: List<String>, private val onSelected: (Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var selectedIndex = -1

        override fun getItemCount() = labels.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                setPadding(16, 12, 16, 12)
                textSize = 16f
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).apply {
                text = labels[position]
                setBackgroundColor(if (position == selectedIndex) 0xFFFFC107.toInt() else 0)
                setOnClickListener {
                    selectedIndex = holder.bindingAdapterPosition
                    notifyDataSetChanged()
                    onSelected(selectedIndex)
                }
            }
        }
    }
}
