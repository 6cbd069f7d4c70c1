/*
 * Binds the header row of a search history list: a hint text and a clear-history label whose
 * enabled state comes from the bound item. Tinting is applied once at construction from an
 * optional colour. bind() then pulls a HistoryHeaderDataClass out of the generic list item and
 * routes clear clicks to the shared click handler.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.utils.extention.setAlphaColor

class SearchHistoryHeaderViewHolder(
    itemView: View,
    appearanceColor: Int?,
    val handler: BaseSearchAdapter.ListItemClickHandler
) : RecyclerView.ViewHolder(itemView) {

    private val hintInfo: TextView = itemView.findViewById(R.id.tv_hint_info)
    private val recentSearchesLabel: TextView = itemView.findViewById(R.id.tv_recent_searches_label)
    private val clearHistory: TextView = itemView.findViewById(R.id.tv_recent_searches_clear)

    init {
        // With no colour, the layout's own colours stay. Otherwise the hint background gets
        // setAlphaColor(0.1f), and the clear label gets a two-state list: full colour when
        // enabled, the 0.4 variant when disabled.
        appearanceColor?.let {
            hintInfo.setBackgroundColor(it.setAlphaColor(0.1f))
            clearHistory.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_enabled),   // enabled
                        intArrayOf(-android.R.attr.state_enabled)   // disabled
                    ),
                    intArrayOf(
                        it,                            // enabled color
                        it.setAlphaColor(0.4f)         // disabled color - more transparent
                    )
                )
            )
        }

    }

    fun bind(item: BaseSearchAdapter.ListItem) {
        // A payload of any other type is ignored, so a recycled holder keeps its previous text,
        // state and listener.
        val data = item.item as? HistoryHeaderDataClass

        data?.let {
            // A false state shows the disabled colour set in init, and because a disabled view
            // does not perform clicks, the listener below never fires.
            clearHistory.isEnabled = data.state
            clearHistory.setOnClickListener { handler.onClearHistoryClicked() }
            hintInfo.text = data.hintInfo
        }
    }

    /**
     * state drives the clear label's enabled flag, and hintInfo is the text put into the hint
     * view.
     */
    data class HistoryHeaderDataClass(
        val state: Boolean,
        val hintInfo: String
    )

}
