/*
 * Sets each item's top and bottom insets from dp values converted to pixels and truncated. The
 * first item gets top, the others get between, and the last also gets bottom.
 */
package com.solviria.eventsthatflow.components.recycleView.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.utils.DensityUtils

/**
 * Spacing for a vertical list, in dp: [top] above the first item, [bottom] below the last and
 * [between] between two items.
 */
class VerticalSpaceItemDecoration(
    private val top: Int = 0,
    private val bottom: Int = 0,
    private val between: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter, last is -1, so no item gets the bottom space. With one item, position 0
        // is both first and last and gets top and bottom.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0) dp(view, top) else dp(view, between)
        outRect.bottom = if (position == last) dp(view, bottom) else 0
    }

    private fun dp(view: View, value: Int) = DensityUtils.dpToPx(view.resources, value.toFloat()).toInt()
}
