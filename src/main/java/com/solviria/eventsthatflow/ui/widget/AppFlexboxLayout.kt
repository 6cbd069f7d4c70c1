/*
 * Lets a FlexboxLayout cap its measured height at its first maxRowCount lines, so any later lines
 * fall outside the view's height. It also notifies a listener after each measure that applies this
 * cap.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.flexbox.FlexboxLayout

class AppFlexboxLayout : FlexboxLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A value of -1 turns the limit off.
     */
    var maxRowCount = -1

    var onMeasureCompleteListener: (() -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (maxRowCount == -1) return
        // With fewer lines than the limit, the flexbox's own measurement stands and the listener
        // is not called.
        if (flexLinesInternal.size < maxRowCount) return

        var rowHeight = 0

        var childCount = 0
        for (i in 0 until maxRowCount) {
            val lineItemsCount = flexLines[i].itemCount
            var maxHeightForCurrentLine = 0

            for (j in 0 until lineItemsCount) {
                // childCount runs across all lines, so each line's items map to the next
                // consecutive children.
                val childAt = getChildAt(childCount++)
                if (childAt.measuredHeight > maxHeightForCurrentLine) {
                    maxHeightForCurrentLine = childAt.measuredHeight
                }
            }
            rowHeight += maxHeightForCurrentLine
        }

        val dividerDrawable = dividerDrawableHorizontal
        var dividerHeight = 0
        if (dividerDrawable != null) {
            dividerHeight = dividerDrawable.intrinsicHeight
        }

        val fix = 3

        // Example: with maxRowCount 2, line heights 40 and 50 and a divider intrinsic height of 2,
        // the height is 90 + 3 * 2 = 96.
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            rowHeight + (fix * dividerHeight)
        )

        onMeasureCompleteListener?.invoke()
    }
}
