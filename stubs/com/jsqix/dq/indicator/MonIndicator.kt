// Stand-in for the MonIndicator loading view (not served): a row of dots in the given colours, one after the other growing, while it is shown.
package com.jsqix.dq.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class MonIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colors = intArrayOf(Color.GRAY, Color.GRAY, Color.GRAY)
    private var active = 0

    fun setColors(colors: IntArray) {
        if (colors.isNotEmpty()) this.colors = colors
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dot = 12 * resources.displayMetrics.density
        setMeasuredDimension(resolveSize((dot * 2 * colors.size).toInt(), widthMeasureSpec), resolveSize((dot * 2).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val slot = width / colors.size.toFloat()
        val radius = minOf(slot, height.toFloat()) / 2
        colors.forEachIndexed { i, color ->
            paint.color = color
            canvas.drawCircle(slot * (i + 0.5f), height / 2f, if (i == active) radius else radius * 0.6f, paint)
        }
        if (isShown) {
            active = (active + 1) % colors.size
            postInvalidateDelayed(FRAME_MS)
        }
    }

    private companion object {
        const val FRAME_MS = 150L
    }
}
