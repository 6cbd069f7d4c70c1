/*
 * Holds the footer row of a presentation list: the text view is found once at creation, and bind
 * sets its text and visibility.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.show

class PresentationFooterItemViewHolder(_view: View) : RecyclerView.ViewHolder(_view) {

    private val scheduleItemText: TextView = _view.findViewById(R.id.text_schedule_item)

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_live_presentation_footer
    }

    fun bind(sectionFooterText: String) {
        scheduleItemText.text = sectionFooterText
        // Visibility follows whether the text is non-empty, through the show extension.
        itemView.show(sectionFooterText.isNotEmpty())
    }

}
