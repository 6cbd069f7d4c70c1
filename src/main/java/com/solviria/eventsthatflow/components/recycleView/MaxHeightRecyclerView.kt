/*
 * A RecyclerView that caps its own measured height at a pixel limit read from the
 * MaxHeightRecyclerView styleable, falling back to 200 px. The single-argument constructor never
 * reads attributes, so it always keeps the 200 px default.
 */
package com.solviria.eventsthatflow.components.recycleView

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R

class MaxHeightRecyclerView : RecyclerView {
    companion object {
        private const val DEF_MAX_HEIGHT = 200
    }

    private var maxHeight = DEF_MAX_HEIGHT

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
            // Index 0 is the first attribute declared in the MaxHeightRecyclerView styleable.
            maxHeight = typeArray.getDimensionPixelSize(0, DEF_MAX_HEIGHT)
            typeArray.recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's height spec is replaced by an AT_MOST spec. With a limit of 200, the list
        // wraps shorter content but never exceeds 200 px.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }
}
