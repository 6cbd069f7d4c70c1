/*
 * Holds the section title row of a presentation list, finding its text view once at creation so
 * bind only sets the given title.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class PresentationTitleItemViewHolder(_view: View) : RecyclerView.ViewHolder(_view) {

    private val titleText: TextView = _view.findViewById(R.id.text_item_title)

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_live_presentation_title
    }

    /**
     * Sets the text only and leaves visibility unchanged.
     */
    fun bind(sectionTitleText: String) {
        titleText.text = sectionTitleText
    }

}
