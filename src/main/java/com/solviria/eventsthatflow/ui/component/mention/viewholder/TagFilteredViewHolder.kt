package com.solviria.eventsthatflow.ui.component.mention.viewholder

/**
 * Lets the adapter re-highlight a visible row when the query changes, without a full rebind.
 */
interface TagFilteredViewHolder {
    fun applyFilterQuery(filterQuery: String)
}
