/*
 * Renders one profile note in search results. bind takes the note from the list item and writes
 * its title plus up to three optional lines: date, source name and count, and event name.
 * Occurrences of the search string are shown in bold, and row taps go to the click handler with
 * the note.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesAdapter
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setTextWithSpan
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class ItemProfileNoteViewHolder(
    itemView: View,
    val appearanceColor: Int?,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {
    private val title = itemView.findViewById<TextView>(R.id.tv_title)
    private val date = itemView.findViewById<TextView>(R.id.tv_date)
    private val sourceNameAndCount = itemView.findViewById<TextView>(R.id.tv_source_name_and_count)
    private val eventName = itemView.findViewById<TextView>(R.id.tv_event_name)

    fun bind(item: BaseSearchAdapter.ListItem) {
        // Items that aren't profile notes return early and leave the views as they were.
        val data = item.item as? ProfileNotesAdapter.ListItem ?: return
        itemView.setOnClickListener {
            handler.itemViewClicked(data)
        }
        // The title is always shown; only the three lines below it can be hidden.
        setTextWithSpan(
            title,
            data.title,
            item.searchString ?: "",
            StyleSpan(Typeface.BOLD),
            true
        )

        // Each optional line is shown when its string is non-null and hidden otherwise, so a
        // recycled holder never keeps text from an earlier note. For example, a note with a null
        // dateString and a set eventNameString shows the event name but no date.
        data.dateString?.let {
            date.showIfNeeded()
            setTextWithSpan(
                date,
                it,
                item.searchString ?: "",
                StyleSpan(Typeface.BOLD),
                true
            )
        } ?: kotlin.run {
            date.goneIfNeeded()
        }

        data.sourceNameAndCountString?.let {
            sourceNameAndCount.showIfNeeded()
            setTextWithSpan(
                sourceNameAndCount,
                it,
                item.searchString ?: "",
                StyleSpan(Typeface.BOLD),
                true
            )
        } ?: kotlin.run {
            sourceNameAndCount.goneIfNeeded()
        }

        data.eventNameString?.let {
            eventName.showIfNeeded()
            setTextWithSpan(
                eventName,
                it,
                item.searchString ?: "",
                StyleSpan(Typeface.BOLD),
                true
            )
        } ?: kotlin.run {
            eventName.goneIfNeeded()
        }
    }
}
