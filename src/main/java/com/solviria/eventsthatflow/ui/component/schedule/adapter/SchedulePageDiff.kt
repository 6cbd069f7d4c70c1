/*
 * DiffUtil callback over two session lists. Two items match when the whole SessionItem is equal.
 * Their contents count as unchanged when title and id agree, so changes to other fields produce no
 * change event.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter

import androidx.recyclerview.widget.DiffUtil

import com.solviria.eventsthatflow.domain.model.SessionItem

class SchedulePageDiff constructor(
    val old: List<SessionItem>,
    val new: List<SessionItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldEvent = old[oldItemPosition]
        val newEvent = new[newItemPosition]

        return oldEvent.title == newEvent.title &&
            oldEvent.id == newEvent.id
    }
}
