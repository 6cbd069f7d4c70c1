/*
 * Wraps a history row whose content comes entirely from its layout, so bind() sets nothing and the
 * holder can be reused as is.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class SearchHistoryEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.tv_title)

    fun bind() {
        // No need to bind anything
    }
}
