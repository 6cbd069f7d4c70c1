/*
 * A FrameLayout that gives its children a square area whose side is the width chosen by the
 * parent's constraints. The parent's height constraint only affects the first pass and is then
 * replaced.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.roundToInt

class AppSquareLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    // Measures again so that the height equals the measured width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass fixes measuredWidth under the parent's specs. Its height result is
        // discarded.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mAspectRatio = 1f
        val widthMeasure = View.MeasureSpec.makeMeasureSpec(measuredWidth,View.MeasureSpec.EXACTLY)
        // The ratio is both multiplied and divided, so the height equals measuredWidth. For
        // example, a width of 320 gives a height of 320.
        val heightMeasure = View.MeasureSpec.makeMeasureSpec((measuredWidth * mAspectRatio / mAspectRatio).roundToInt(),View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasure,heightMeasure)
    }

}
