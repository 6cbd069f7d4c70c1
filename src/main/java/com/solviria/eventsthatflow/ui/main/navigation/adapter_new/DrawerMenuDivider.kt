/*
 * Draws thin light-grey horizontal lines in the drawer list, indented from the start edge, above
 * main rows but not above sub rows. getItemOffsets reserves dividerWidth pixels at the top of each
 * main row, and onDraw paints a strip of that height against the row's decorated top. Both methods
 * share the same set of five sub-item holder types that are exempt, so the two lists must be
 * changed together.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.SubMainItemLastViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.SubMainItemViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.SubNavDrawerItemLastViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.SubNavDrawerItemViewHolder
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder.SubNavViewAllViewHolder

/**
 * Divider for the navigation drawer menu (equivalent to HR line in HTML but with left margin).
 */
class DrawerMenuDivider(context: Context) : RecyclerView.ItemDecoration() {
    companion object {
        // divider dimension in dp
        private const val DIVIDER_WIDTH_DP = 0.5f
        private const val DIVIDER_START_MARGIN_DP = 48
        private const val HEADER_MARGIN = 30
    }

    private val dividerPaint: Paint

    private val dividerWidth: Int

    private val mBounds = Rect()

    private val startMargin: Int

    private val headerMargin: Int

    /**
     * Dimensions are converted from dp to pixels once and truncated by toInt; at density 2.0 the
     * divider is 1 px and the start margin 96 px, while at density 1.5 the width truncates to 0
     * and no line shows.
     */
    init {
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dividerPaint.color = Color.rgb(233, 233, 233)
        dividerPaint.style = Paint.Style.FILL

        val res = context.resources
        val density = res.displayMetrics.density
        dividerWidth = (DIVIDER_WIDTH_DP * density).toInt()
        startMargin = (DIVIDER_START_MARGIN_DP * density).toInt()
        headerMargin = (HEADER_MARGIN * density).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Saving first lets the clipRect below be undone by restore, so later decorations are not
        // clipped.
        c.save()
        var left = startMargin
        val right: Int
        // With clipToPadding the line is shifted past the left padding, stopped at the right
        // padding and clipped to the padded area; otherwise it spans from startMargin to the full
        // width.
        if (parent.clipToPadding) {
            left += parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            right = parent.width
        }
        val childCount = parent.childCount
        // Starting at 1 skips the first attached child, so the topmost visible row never gets a
        // line drawn.
        for (i in 1 until childCount) {
            val child = parent.getChildAt(i)
            when (parent.getChildViewHolder(child)) {
                is SubMainItemViewHolder,
                is SubNavViewAllViewHolder,
                is SubMainItemLastViewHolder,
                is SubNavDrawerItemLastViewHolder,
                is SubNavDrawerItemViewHolder -> { // no divider
                }
                else -> {
                    parent.getDecoratedBoundsWithMargins(child, mBounds)
                    // Adding translationY makes the line follow rows while item animations move
                    // them.
                    val top = mBounds.top + Math.round(child.translationY)
                    val bottom = top
                    c.drawRect(
                        left.toFloat(),
                        (bottom - dividerWidth).toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                        dividerPaint
                    )
                }
            }
        }
        c.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewHolder = parent.getChildViewHolder(view)

        parent.getChildAdapterPosition(view)

        when (viewHolder) {
            is SubMainItemViewHolder,
            is SubNavViewAllViewHolder,
            is SubMainItemLastViewHolder,
            is SubNavDrawerItemLastViewHolder,
            is SubNavDrawerItemViewHolder -> {
                outRect.set(0, 0, 0, 0)
            }
            else -> {
                // Only the top edge gets space, matching the strip that onDraw paints just above
                // the row's decorated top.
                outRect.set(0, dividerWidth, 0, 0)
            }
        }
    }
}
