/*
 * Keeps a list of filter items and the set the user selected, and pushes display strings from
 * itemTransformation plus selected indices to the registered listener whenever the list, selection
 * or listener is replaced.
 */
package com.solviria.eventsthatflow.ui.widget.filterview

abstract class FilterSectionItemsAdapter<T>(private var items: List<T> = listOf(),
                                            private var selectedItems: MutableSet<T> = linkedSetOf()) {

    private var dataChangeListener: OnFilterDataChangeListener? = null

    fun setItems(items: List<T>) {
        this.items = items
        notifyDataChanged()
    }

    fun setSelectedItems(selectedItems: List<T>) {
        this.selectedItems = selectedItems.toMutableSet()
        notifyDataChanged()
    }

    fun setOnDataChangedListener(dataChangeListener: OnFilterDataChangeListener) {
        this.dataChangeListener = dataChangeListener
        notifyDataChanged()
    }

    /**
     * Returned in list order, leaving out selected values that are no longer in items.
     */
    fun getSelectedItems() = items.filter { selectedItems.contains(it) }

    private fun notifyDataChanged() {
        // A selected value absent from items maps to index -1.
        dataChangeListener?.onDataChanged(
                items.map(::itemTransformation),
                selectedItems.map(items::indexOf)
        )
    }

    abstract fun itemTransformation(item: T): String

    fun itemOnPositionSelected(position: Int) {
        selectedItems.add(items[position])
    }

    fun itemOnPositionUnselected(position: Int) {
        selectedItems.remove(items[position])
    }

}
