/*
 * Forwards every RecyclerView adapter data change, whether a full refresh or a range insert,
 * remove, move or change, to one callback after the base observer handling runs.
 */
package com.solviria.eventsthatflow.components.recycleView

import androidx.recyclerview.widget.RecyclerView

/**
 * The callback gets no positions or counts. The payload form of onItemRangeChanged is not
 * overridden, and the base class routes it to the two-argument form, so it still triggers the
 * callback.
 */
class CheckUpdateAdapterDataObserver(
    private val change: () -> Unit
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
        change()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        change()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        change()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        change()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        change()
    }
}
