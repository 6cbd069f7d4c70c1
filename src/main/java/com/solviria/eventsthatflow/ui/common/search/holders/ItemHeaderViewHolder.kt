/*
 * Shows a section header string in the search result list and tints its background from the
 * optional appearance colour.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.utils.extention.setAlphaColor

class ItemHeaderViewHolder(itemView: View, appearanceColor: Int?) : RecyclerView.ViewHolder(itemView) {

    val header: TextView = itemView.findViewById(R.id.tv_header_text)

    /**
     * The tint is set once per holder, at 0.1 alpha of the colour. With no colour, the layout's
     * own background stays.
     */
    init {
        if (appearanceColor != null) {
            header.setBackgroundColor(appearanceColor.setAlphaColor(0.1f))
        }
    }

    /**
     * Anything other than a String is ignored, so the previous text remains.
     */
    fun bind(item: BaseSearchAdapter.ListItem) {
        val headerText = item.item as? String
        headerText?.let {
            header.text = headerText
        }
    }
}
