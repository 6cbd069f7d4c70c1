/*
 * Sets each item's left and right insets from dp values converted to pixels and truncated. The
 * first item gets left, the others get between, and the last also gets right.
 */
package com.solviria.eventsthatflow.components.recycleView.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.utils.DensityUtils

/**
 * Spacing for a horizontal list, in dp: [left] before the first item, [right] after the last and
 * [between] between two items.
 */
class HorizontalSpaceItemDecoration(
    private val left: Int = 0,
    private val right: Int = 0,
    private val between: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter, last is -1, so no item gets the trailing space. With one item, position
        // 0 is both first and last and gets left and right.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) dp(view, left) else dp(view, between)
        outRect.right = if (position == last) dp(view, right) else 0
    }

    private fun dp(view: View, value: Int) = DensityUtils.dpToPx(view.resources, value.toFloat()).toInt()
}
