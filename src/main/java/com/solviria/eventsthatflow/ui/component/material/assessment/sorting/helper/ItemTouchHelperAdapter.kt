package com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper

/**
 * Receives move and dismiss events of list items.
 */
interface ItemTouchHelperAdapter {
    /**
     * Returning false by default reports the move as not handled.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        return false
    }

    fun onItemDismiss(position: Int) {}
}
