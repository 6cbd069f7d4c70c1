/*
 * getItemOffsets reserves the divider's intrinsic height and onDraw paints into that same band,
 * each applying the same per-position rule so the space and the drawing stay aligned. The
 * constructor's paddingLeft indents only the painted divider, on top of the list's own left
 * padding; the reserved space spans the full width.
 */
package com.solviria.eventsthatflow.ui.common.search

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider between list rows, from paddingLeft (pixels) to the right edge. With
 * dividerAbove each row gets it at its top, the first one included; otherwise each row but the last
 * gets it at its bottom.
 */
class BaseSearchItemDecorator(
    private val divider: Drawable,
    private val paddingLeft: Int,
    private val dividerAbove: Boolean
) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        when {
            position == RecyclerView.NO_POSITION -> outRect.setEmpty()
            dividerAbove -> outRect.set(0, divider.intrinsicHeight, 0, 0)
            // Example: with 5 items, positions 0 to 3 get space at the bottom and position 4 gets
            // none.
            position + 1 < state.itemCount -> outRect.set(0, 0, 0, divider.intrinsicHeight)
            else -> outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows without a current adapter position, such as ones being removed, are not
            // painted.
            if (position == RecyclerView.NO_POSITION) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (dividerAbove) {
                // Adding translationY keeps the divider with its row while it animates.
                val top = bounds.top + Math.round(child.translationY)
                divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            } else {
                // This is the same test as in getItemOffsets, so the last row paints nothing where
                // no space was reserved.
                if (position + 1 >= state.itemCount) continue
                val bottom = bounds.bottom + Math.round(child.translationY)
                divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
            }
            divider.draw(canvas)
        }
    }
}
