/*
 * Shows a list of stored trackers, one row each, and lets the user pick one or delete one. The
 * owner must set lastTrackers before the RecyclerView asks for its item count. Each row shows a
 * name, a phone number, a time, an optional accuracy radius and a speed. Tapping the row or its
 * select button passes the tracker to closeListener. The remove button opens a confirmation
 * dialog; on confirm, the tracker is deleted from the repository's tracking DAO and from
 * lastTrackers, and the adapter is notified.
 */
package app.map

import logging.AppLogger
import app.model.Tracker
import app.dialog.MessageDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import app.util.AppUtils
import app.util.formatTimeLabel
import ir.fennevel.android.data.local.AppRepository
import kotlin.math.roundToInt

class TrackerListAdapter(
    private val context: Context,
    private val closeListener: (Tracker) -> Unit
) :
    RecyclerView.Adapter<TrackerListAdapter.TrackerViewHolder>() {
    /**
     * Backing list shared by counting, binding, selection and removal; it is lateinit, so any
     * access before assignment throws. Removals change this same list in place.
     */
    lateinit var lastTrackers: MutableList<Tracker>
    inner class TrackerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(ViewIds.titleText)
        val subtitle: TextView = view.findViewById(ViewIds.labelText)
        val time: TextView = view.findViewById(ViewIds.timeText)
        val radius: TextView = view.findViewById(ViewIds.radiusText)
        val speed: TextView = view.findViewById(ViewIds.speedText)

        init {
            // These listeners are set once per inflated view. They look up the row's position only
            // at click time, so a recycled holder acts on whatever tracker it currently shows.
            view.findViewById<View>(ViewIds.removeButton).setOnClickListener { showRemoveDialog() }
            view.findViewById<View>(ViewIds.selectButton).setOnClickListener {
                AppLogger.info("Press this ***************")
                closeListener.invoke(this@TrackerListAdapter.lastTrackers.get(this.absoluteAdapterPosition))
            }
        }

        // Asks for confirmation, then deletes the tracker from storage and from the list
        private fun showRemoveDialog() {
            val messageDialog = MessageDialog(context)
            messageDialog.setTitle(context.getString(StringIds.removeTrackerTitle))
            messageDialog.setMessage(context.getString(StringIds.removeTrackerMessage))
            messageDialog.setClickListener(object : MessageDialog.DialogClickListener {
                override fun onNeutralClick(view: View) {}

                override fun onNegativeClick(view: View) {}
                override fun onPositiveClick(view: View) {
                    // The row is deleted from storage before it leaves the list, because both
                    // steps read the same absoluteAdapterPosition.
                    AppRepository.getInstance(context).getTrackingDao().delete(lastTrackers.get(absoluteAdapterPosition))
                    this@TrackerListAdapter.lastTrackers.removeAt(absoluteAdapterPosition)
                    // This position is read before the RecyclerView has processed the removal, so
                    // it still names the removed row.
                    this@TrackerListAdapter.notifyItemRemoved(this@TrackerViewHolder.absoluteAdapterPosition)
                    AppUtils.showToastResId(StringIds.trackerRemoved, context)
                }

            })
            messageDialog.show()
        }
    }

    override fun getItemCount(): Int {
        return lastTrackers.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TrackerViewHolder {
        return TrackerViewHolder(LayoutInflater.from(context).inflate(LayoutIds.itemTracker, viewGroup, false))
    }

    override fun onBindViewHolder(trackerViewHolder: TrackerViewHolder, position: Int) {
        bindItem(trackerViewHolder, position)
    }

    fun bindItem(viewHolder: TrackerViewHolder, position: Int) {
        val tracker = lastTrackers[position]
        viewHolder.title.setText(tracker.name)
        viewHolder.subtitle.setText(tracker.phoneNumber)
        // A null timestamp is formatted as 0L rather than skipped.
        viewHolder.time.setText(formatTimeLabel(tracker.dateTimeStamp?.toLong() ?: 0L))
        // The radius label only shows for a positive accuracy. For example, 12.6 is rounded to 13
        // before it is put into the label.
        if (tracker.accuracy > 0.0) {
            viewHolder.radius.setText(String.format("در شعاع %s متری", tracker.accuracy.roundToInt()))
            viewHolder.radius.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the row keeps the label's space when there is no
            // accuracy.
            viewHolder.radius.visibility = View.INVISIBLE
        }
        // speed is converted from m/s to km/h
        viewHolder.speed.setText(String.format("%s km/h", (tracker.speed * 3.6f).roundToInt()))
        // The speed label is shown for every row, including a speed of 0. For example, 10 m/s ×
        // 3.6 becomes 36 km/h.
        viewHolder.speed.visibility = View.VISIBLE
        // The click listener is replaced on every bind, and the tracker is looked up at click
        // time. Both row taps and select-button taps end up in closeListener.
        viewHolder.itemView.setOnClickListener {
            AppLogger.info("1 Press this ${lastTrackers[viewHolder.absoluteAdapterPosition].name}")
            this.closeListener.invoke(lastTrackers[viewHolder.absoluteAdapterPosition])
        }
    }
}
