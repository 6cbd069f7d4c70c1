/*
 * Connects an ItemTouchHelper to a reorderable list. getMovementFlags allows only vertical drags,
 * and onMove handles each step over another row. onSelectedChanged and clearView mark where a drag
 * starts and ends for the view holder.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.sorting.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves list items up and down for an [ItemTouchHelperAdapter]. Drags are started by the screens
 * through [OnStartDragListener], so long-press dragging and swiping are off; holders that are
 * [ItemTouchHelperViewHolder]s are told when a drag picks them up and when it lets them go.
 */
class SimpleItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Only UP and DOWN are allowed for dragging, and the swipe directions are zero.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Only rows of the same view type swap; returning false leaves both rows in place.
        if (source.itemViewType != target.itemViewType) return false
        // The adapter's answer is handed back, and ItemTouchHelper counts the move as done only
        // when it is true.
        return adapter.onItemMove(source.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The idle state means the drag ended, so only a real pick-up marks the holder as
        // selected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? ItemTouchHelperViewHolder)?.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The base class resets the view first, then the holder drops its selected look.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchHelperViewHolder)?.onItemClear()
    }
}
