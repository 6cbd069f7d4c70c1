/*
 * An ItemDecoration for the mention suggestion list. getItemOffsets reserves room below rows that
 * get a divider, and onDraw paints the drawable into that room. Both decide through hasDivider,
 * which reads the adapter's view types.
 */
package com.solviria.eventsthatflow.ui.component.mention

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider under each suggestion row that another suggestion row follows; header rows
 * (view type 0) get none, and none is drawn above a header.
 */
class TagItemDividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    /**
     * One Rect reused for every child on each draw pass.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, parent.getChildAdapterPosition(view))) {
            // The space equals the drawable's intrinsic height, and only at the bottom.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        // Dividers span the list's width inside its left and right padding.
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // translationY is added so the divider moves with a row while it animates.
            val bottom = bounds.bottom + Math.round(child.translationY)
            divider.setBounds(left, bottom - divider.intrinsicHeight, right, bottom)
            divider.draw(canvas)
        }
    }

    private fun hasDivider(parent: RecyclerView, position: Int): Boolean {
        val adapter = parent.adapter ?: return false
        // Example with view types [0,1,1,0,1]: only position 1 gets a divider, since 0 is a
        // header, 2 is followed by a header and 4 is last. NO_POSITION gets none.
        return position != RecyclerView.NO_POSITION && position < adapter.itemCount - 1 &&
                adapter.getItemViewType(position) != HEADER_TYPE && adapter.getItemViewType(position + 1) != HEADER_TYPE
    }

    private companion object {
        const val HEADER_TYPE = 0
    }
}
