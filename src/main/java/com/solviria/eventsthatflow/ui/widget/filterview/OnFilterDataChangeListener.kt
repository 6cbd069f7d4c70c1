/*
 * Callback given each item's display string and the indices of selected items.
 */
package com.solviria.eventsthatflow.ui.widget.filterview

interface OnFilterDataChangeListener {
    fun onDataChanged(items: List<String>, selectedItemsPositions: List<Int>)
}
