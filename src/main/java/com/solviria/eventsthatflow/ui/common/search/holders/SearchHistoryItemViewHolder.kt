/*
 * Binds one past search string into a row and reports a tap anywhere on the row, with that string,
 * to the shared click handler.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter

class SearchHistoryItemViewHolder(
    itemView: View,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.iv_icon)
    private val itemText: TextView = itemView.findViewById(R.id.tv_search_item_text)

    fun bind(item: BaseSearchAdapter.ListItem) {
        // Non-string payloads are skipped, leaving the row with whatever text and listener it last
        // had.
        val data = item.item as? String

        data?.let {
            itemText.text = data
            itemView.setOnClickListener { handler.onHistoryItemClicked(data) }
        }
    }
}
