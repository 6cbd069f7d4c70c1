package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common

/**
 * Interface for capturing item selection from RecyclerView.
 */
interface AdapterItemListener {
    /**
     * The position is the adapter position of the selected row, not a slide or question id.
     */
    fun onAdapterItemSelected(adapterPosition: Int)
}
