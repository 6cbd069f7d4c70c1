/*
 * Replaces the height spec with a large AT_MOST bound, so GridView measures itself to the full
 * height of all its rows and never needs to scroll on its own.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * A GridView as tall as all its rows, for grids inside scrolling content.
 */
class WrappingGridView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : GridView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest size a measure spec holds, so that every row fits.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        // The shift by 2 keeps the value clear of the two mode bits at the top of a measure spec.
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
