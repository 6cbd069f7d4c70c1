/*
 * Feeds the check-in queue to a RecyclerView of badge rows. The adapter keeps its own copy of the
 * list and applies DiffUtil-computed changes whenever a new queue is submitted.
 */
package com.solviria.eventsthatflow.ui.component.appointment_checkin

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.inflateView

class AttendeeBadgesAdapter : RecyclerView.Adapter<AttendeeBadgeViewHolder>() {

    private val items: ArrayList<CheckInProcessModel> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeeBadgeViewHolder {
        val itemView = parent.inflateView(R.layout.list_item_appointment_check_in_attendee_scanner_badge)
        return AttendeeBadgeViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AttendeeBadgeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The diff is computed against the old contents before items is cleared and refilled, and it
     * is dispatched afterwards. That way the notified positions match the list that
     * onBindViewHolder reads.
     */
    fun submitItems(newItems: List<CheckInProcessModel>) {
        val diffResult = DiffUtil.calculateDiff(CheckInProcessModelDiffCallback(items, newItems))

        items.clear()
        items.addAll(newItems)

        // update adapter
        diffResult.dispatchUpdatesTo(this)
    }
}
