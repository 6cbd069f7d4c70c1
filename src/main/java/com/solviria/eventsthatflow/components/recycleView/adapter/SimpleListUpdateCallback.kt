/*
 * Bridges list diff callbacks, such as DiffUtil's, to a RecyclerView adapter by passing positions
 * and counts unchanged to the matching range notify call.
 */
package com.solviria.eventsthatflow.components.recycleView.adapter

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands each list update on to the adapter's matching notify call; subclasses may add to one.
 */
open class SimpleListUpdateCallback(private val adapter: RecyclerView.Adapter<*>) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // Passing the payload on lets the adapter's payload bind do a partial update instead of a
        // full rebind.
        adapter.notifyItemRangeChanged(position, count, payload)
    }
}
