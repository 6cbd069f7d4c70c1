package com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper

/**
 * View holder that is notified when it is selected or cleared.
 */
interface ItemTouchHelperViewHolder {
    /**
     * Called when the holder becomes the active drag or swipe item.
     */
    fun onItemSelected()
    fun onItemClear()
}
