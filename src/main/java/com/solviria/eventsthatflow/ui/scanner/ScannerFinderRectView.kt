/*
 * Draws four L-shaped corner marks at the view's corners to frame a scanner viewport. Both
 * constructors call init to build the paint once, and onDraw only strokes the corner path with
 * that paint.
 */
package com.solviria.eventsthatflow.ui.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip

class ScannerFinderRectView: View {
    private lateinit var borderPaint: Paint

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        init()
    }

    fun init() {
        borderPaint = Paint()
        borderPaint.color = ContextCompat.getColor(context, R.color.white_four)
        borderPaint.style = Paint.Style.STROKE
        // The stroke is centred on the path, so where a corner sits on an edge (x 0, width, y 0 or
        // height), half of its width lies outside the view bounds.
        borderPaint.strokeWidth = 6.dip.toFloat()
        borderPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        drawViewFinderBorder(canvas)
    }

    /**
     * Each corner is a two-segment polyline with arms 50 dp long. For example, with width 600 and
     * dip(50) giving 100, the top-right vertical arm runs from y 100 to 0 along x 600, and the
     * horizontal arm runs from x 600 to 500 along y 0.
     */
    private fun drawViewFinderBorder(canvas: Canvas) {
        val linePath = Path()

        linePath.moveTo(0F, dip(50).toFloat())
        linePath.lineTo(0F, 0F)
        linePath.lineTo(dip(50).toFloat(), 0F)
        canvas.drawPath(linePath, borderPaint)

        // linePath is never reset, so moveTo starts a new contour and each drawPath strokes every
        // corner added so far. The last call draws all four corners.
        linePath.moveTo(width.toFloat(), dip(50).toFloat())
        linePath.lineTo(width.toFloat(), 0F)
        linePath.lineTo((width - dip(50)).toFloat(),  0F)
        canvas.drawPath(linePath,borderPaint)

        linePath.moveTo(width.toFloat(), (height - dip(50)).toFloat())
        linePath.lineTo(width.toFloat(), height.toFloat())
        linePath.lineTo((width - dip(50)).toFloat(), height.toFloat())
        canvas.drawPath(linePath,borderPaint)

        linePath.moveTo(0F, (height - dip(50)).toFloat())
        linePath.lineTo(0F, height.toFloat())
        linePath.lineTo(dip(50).toFloat(), height.toFloat())
        canvas.drawPath(linePath,borderPaint)
    }
}
