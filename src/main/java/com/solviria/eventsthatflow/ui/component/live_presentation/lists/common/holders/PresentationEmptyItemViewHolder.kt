/*
 * Holds the empty-state row of a presentation list: it finds its text view once at creation, and
 * bind sets the given message.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class PresentationEmptyItemViewHolder(_view: View) : RecyclerView.ViewHolder(_view) {

    /**
     * Looked up once here rather than on every bind.
     */
    private val text: TextView = _view.findViewById(R.id.text_item_empty)

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_live_presentation_empty
    }

    fun bind(sectionEmptyText: String) {
        text.text = sectionEmptyText
    }

}
