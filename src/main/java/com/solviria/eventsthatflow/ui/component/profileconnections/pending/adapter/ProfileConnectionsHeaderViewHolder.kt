/*
 * Binds a section header in the pending-connections list. The background tint is fixed once from
 * the appearance color. Each bind only replaces the header text, and only when the wrapped payload
 * is a HeaderItem.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.pending.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.setAlphaColor

class ProfileConnectionsHeaderViewHolder(
    itemView: View,
    appearanceColor: Int
) : RecyclerView.ViewHolder(itemView) {

    val root: ConstraintLayout = itemView.findViewById(R.id.cl_root)
    val headerText: TextView = itemView.findViewById(R.id.tv_header_text)

    init {
        // The tint is derived once from appearanceColor and 0.1f via setAlphaColor, since it never
        // varies per item.
        root.background = ColorDrawable(setAlphaColor(appearanceColor, 0.1f))
    }

    /**
     * For a payload that is not a HeaderItem, the cast yields null and headerText keeps its
     * previous value.
     */
    fun bind(item: ProfileConnectionsPendingAdapter.ListItem) {
        (item.item as? ProfileConnectionsPendingAdapter.HeaderItem)?.let { headerItem ->
            headerText.text = headerItem.headerText
        }
    }
}
