/*
 * Reserves and paints a divider below qualifying rows. getItemOffsets makes room of the divider's
 * intrinsic height and onDraw paints into that room; both ask hasDivider, so space and painting
 * agree.
 */
package com.solviria.eventsthatflow.components.recycleView.decorator

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable under each row from [startPosition] on, except the last row.
 */
class DividerItemDecoration(
    private val divider: Drawable,
    private val startPosition: Int = 0
) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, parent.getChildAdapterPosition(view), state)) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Only attached children are walked, so rows scrolled off screen cost nothing.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, parent.getChildAdapterPosition(child), state)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Follows the row's translation so that the divider moves with animated rows.
            val bottom = bounds.bottom + Math.round(child.translationY)
            divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
            divider.draw(canvas)
        }
    }

    private fun hasDivider(parent: RecyclerView, position: Int, state: RecyclerView.State): Boolean {
        // Falls back to the state's count when no adapter is set. Example: with five items and
        // startPosition 1, positions 1, 2 and 3 get dividers; position 4 is last and position 0 is
        // before the start.
        val count = parent.adapter?.itemCount ?: state.itemCount
        return position != RecyclerView.NO_POSITION && position >= startPosition && position < count - 1
    }
}
