/*
 * Shows a list of seminar tracks where any number of tracks can be switched on or off. setData
 * copies the tracks, turns the given track ids into list positions and redraws every row. Clicking
 * a row toggles its position and redraws only that row. getSelectedTracks maps the stored
 * positions back to tracks, in the order they were selected.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.inflateView

class NewSessionTracksListAdapter(private val appearance: Appearance) :
    RecyclerView.Adapter<NewSessionTracksListAdapter.TrackViewHolder>() {

    companion object {
        private val LAYOUT_RES_TRACK_ITEM = R.layout.list_item_new_session_track
    }

    private val tracksList: MutableList<SeminarTrackModel> = mutableListOf()
    /**
     * Holds positions in tracksList, not track ids, in the order they were added.
     */
    private val selectedPositions: MutableList<Int> = mutableListOf()

    fun setData(tracksList: List<SeminarTrackModel>, selectedTracksIds: List<Long>) {
        this.tracksList.clear()
        this.tracksList.addAll(tracksList)

        this.selectedPositions.clear()
        selectedTracksIds.forEach { trackId ->
            val position = tracksList.indexOfFirst { it.seminarTrackId == trackId }
            selectedPositions.add(position)
        }

        notifyDataSetChanged()
    }

    fun getSelectedTracks(): List<SeminarTrackModel> {
        // getOrNull skips positions outside the list, so the result can be shorter than
        // selectedPositions.
        return selectedPositions.mapNotNull(tracksList::getOrNull)
    }

    override fun getItemCount() = tracksList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TrackViewHolder(parent.inflateView(LAYOUT_RES_TRACK_ITEM))

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) =
        holder.bind(tracksList[position], position)

    private fun isPositionSelected(position: Int): Boolean {
        return selectedPositions.contains(position)
    }

    inner class TrackViewHolder(_view: View) : RecyclerView.ViewHolder(_view) {

        private val name: TextView = _view.findViewById<TextView>(R.id.name)
        val selectIcon: ImageView = _view.findViewById<ImageView>(R.id.select_icon)

        /**
         * Each holder loads and tints its two icons once, on first use, and reuses them on every
         * later bind.
         */
        private val selectedItemBg by lazy {
            ContextCompat.getDrawable(
                selectIcon.context,
                R.drawable.ic_select_plus_selected
            )?.apply { changeColorTo(appearance.mainColor) }
        }
        private val unSelectedItemBg by lazy {
            ContextCompat.getDrawable(
                selectIcon.context,
                R.drawable.ic_select_plus_normal
            )?.apply { changeColorTo(appearance.mainColor) }
        }

        fun bind(trackItem: SeminarTrackModel, position: Int) {
            // The listener captures the position passed at bind time.
            itemView.setOnClickListener { selectTrackItem(position) }

            name.text = trackItem.name
            selectIcon.setImageDrawable(
                if (isPositionSelected(position)) selectedItemBg else unSelectedItemBg
            )
        }
    }

    /**
     * Toggles a single position; on a MutableList<Int>, remove drops the value equal to position,
     * not the element at that index.
     */
    internal fun selectTrackItem(position: Int) {
        if (isPositionSelected(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
    }
}
