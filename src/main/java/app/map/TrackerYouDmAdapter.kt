/*
 * Lists TrackerYou entries by name and formatted time, backed by a mutable list passed in by the
 * caller. Removal is left to the caller: the remove button only hands the entry to onRemove.
 */
package app.map

import app.model.TrackerYou
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import app.util.formatTimeLabel

/**
 * The adapter never changes trackerYouDMList itself. Any removal and change notification must come
 * from whoever owns the list and onRemove.
 */
class TrackerYouDmAdapter(
    private val context: Context,
    private val trackerYouDMList: MutableList<TrackerYou>,
    private val onRemove: (TrackerYou) -> Unit
) : RecyclerView.Adapter<TrackerYouDmAdapter.TrackerYouDmViewHolder>() {

    override fun getItemCount(): Int = trackerYouDMList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackerYouDmViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.itemTrackerYou, parent, false)
        return TrackerYouDmViewHolder(view)
    }

    override fun onBindViewHolder(holder: TrackerYouDmViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Only the name and time are bound. The time value goes to formatTimeLabel as it is stored,
     * with no null fallback.
     */
    fun bindItem(holder: TrackerYouDmViewHolder, position: Int) {
        val trackerYou = trackerYouDMList[position]
        holder.name.text = trackerYou.name
        holder.time.text = formatTimeLabel(trackerYou.time)
    }

    inner class TrackerYouDmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(ViewIds.dateText)
        val name: TextView = view.findViewById(ViewIds.labelText)

        init {
            view.findViewById<ImageView>(ViewIds.removeButton).setOnClickListener {
                // The entry is looked up at click time through absoluteAdapterPosition, so a
                // recycled holder reports the item it currently shows.
                onRemove.invoke(trackerYouDMList[absoluteAdapterPosition])
            }
        }
    }
}
