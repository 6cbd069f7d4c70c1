/*
 * Fills one note row with its title and three optional texts, hiding each optional text when its
 * value is null. The menu button is tinted once, at construction. The menu button and the whole
 * row get new click listeners on every bind, and these forward to the adapter's delegate.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setGoneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setVisibleIfNeeded
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class ProfileNotesViewHolder(itemView: View, val appearanceColor: Int, val isCompany: Boolean, val delegate: ProfileNotesAdapter.AdapterActionDelegate) : RecyclerView.ViewHolder(itemView) {

    private val title = itemView.findViewById<TextView>(R.id.tv_title)
    private val menu = itemView.findViewById<ImageButton>(R.id.ib_menu)
    private val date = itemView.findViewById<TextView>(R.id.tv_date)
    private val sourceNameAndCount = itemView.findViewById<TextView>(R.id.tv_source_name_and_count)
    private val eventName = itemView.findViewById<TextView>(R.id.tv_event_name)

    /**
     * The colour is fixed for the holder's lifetime, so the tint is set once here and bind never
     * touches it.
     */
    init {
        menu.imageTintList = ColorStateList.valueOf(appearanceColor)
    }

    fun bind(item: ProfileNotesAdapter.ListItem) {
        title.text = item.title
        // Listeners are replaced on every bind, so a recycled holder reports its current item and
        // not the one it showed before.
        menu.setOnClickListener {
            delegate.onMenuClick(item.title, item.sourceNameAndCountString, item.noteIdsList)
        }
        // A value shows the view and sets its text, and null hides it. Both branches are handled
        // on every bind, so a recycled row never keeps a stale visibility.
        item.dateString?.let {
            date.showIfNeeded()
            date.text = it
        }?: run {
            date.goneIfNeeded()
        }

        item.sourceNameAndCountString?.let{
            sourceNameAndCount.showIfNeeded()
            sourceNameAndCount.text = it
        }?: run{
            sourceNameAndCount.goneIfNeeded()
        }

        item.eventNameString?.let{
            eventName.showIfNeeded()
            eventName.text = it
        }?: run{
            eventName.goneIfNeeded()
        }

        itemView.setOnClickListener {
            delegate.onItemClick(item)
        }

        // This runs after the event-name block above, so company rows hide the event name even
        // when it is present. For other rows, a non-null name is made visible again.
        if (isCompany) {
            eventName.setGoneIfNeeded()
        } else if (item.eventNameString != null) {
            eventName.setVisibleIfNeeded()
        }
    }
}
