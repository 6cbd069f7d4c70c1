package com.solviria.eventsthatflow.ui.common.search

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable between the rows from [startPosition] on. With [dividerAbove] it sits
 * on top of each row after [startPosition]; otherwise under each row from [startPosition] on,
 * except the last row.
 */
class BaseSearchItemDecorator(
    private val divider: Drawable,
    private val startPosition: Int = 0,
    private val dividerAbove: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when {
            !hasDivider(parent, parent.getChildAdapterPosition(view), state) -> outRect.setEmpty()
            dividerAbove -> outRect.set(0, divider.intrinsicHeight, 0, 0)
            else -> outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, parent.getChildAdapterPosition(child), state)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Follows the row's translation so that the divider moves with animated rows.
            val top = if (dividerAbove) {
                bounds.top + Math.round(child.translationY)
            } else {
                bounds.bottom + Math.round(child.translationY) - divider.intrinsicHeight
            }
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    private fun hasDivider(parent: RecyclerView, position: Int, state: RecyclerView.State): Boolean {
        if (position == RecyclerView.NO_POSITION) return false
        val count = parent.adapter?.itemCount ?: state.itemCount
        return if (dividerAbove) position > startPosition && position < count else position >= startPosition && position < count - 1
    }
}
