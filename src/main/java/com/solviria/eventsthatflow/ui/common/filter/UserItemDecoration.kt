/*
 * getItemOffsets reserves the divider's intrinsic height under a row, and onDraw paints the
 * divider into that band. Both ask hasDivider, so the space and the drawing match.
 */
package com.solviria.eventsthatflow.ui.common.filter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider between two user rows of a [UserFilterAdapter]; headers and the "no user
 * found" row get none.
 */
class UserItemDecoration(
    private val divider: Drawable,
    private val adapter: UserFilterAdapter<*>
) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Dividers span the list between its left and right padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent.getChildAdapterPosition(child))) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY moves the divider with its row during item animations.
            val bottom = bounds.bottom + Math.round(child.translationY)
            divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
            divider.draw(canvas)
        }
    }

    /**
     * Only a user row followed by another user row gets a divider, so the last row never does.
     * Example: header, user, user, header gives a divider under position 1 alone.
     */
    private fun hasDivider(position: Int): Boolean =
        position != RecyclerView.NO_POSITION && position + 1 < adapter.itemCount &&
            adapter.getItemViewType(position) == UserFilterAdapter.ItemType.USER &&
            adapter.getItemViewType(position + 1) == UserFilterAdapter.ItemType.USER
}
