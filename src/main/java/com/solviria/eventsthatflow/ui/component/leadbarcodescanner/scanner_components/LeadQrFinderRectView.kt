/*
 * Draws a frame made only of four L-shaped corner marks at the edges of the view, to show where a
 * QR code should go. Both constructors call init to build the single stroke Paint, and onDraw uses
 * that Paint to trace the four corners. The arm length comes from dip(50), so the marks keep the
 * same size whatever the view's size is.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.scanner_components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip

class LeadQrFinderRectView: View {
    /**
     * Set by init, which both constructors call, so it is ready before the first onDraw.
     */
    private lateinit var borderPaint: Paint

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    fun init() {
        borderPaint = Paint()
        // STROKE style draws only the line of the path and fills nothing inside it.
        borderPaint.color = ContextCompat.getColor(context, R.color.white_four)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 6.dip.toFloat()
        borderPaint.isAntiAlias = true
    }


    override fun onDraw(canvas: Canvas) {
        drawViewFinderBorder(canvas)
    }

    /**
     * Each corner starts dip(50) away from the corner along one edge, runs to the corner, then
     * runs dip(50) along the other edge; for example, if width is 600 and dip(50) gives 100, the
     * right-upper corner goes (600,100) → (600,0) → (500,0).
     */
    private fun drawViewFinderBorder(canvas: Canvas) {
        val path = Path()

        // Left-upper corner
        path.moveTo(0f, dip(50).toFloat())
        path.lineTo(0f, 0f)
        path.lineTo(dip(50).toFloat(), 0f)
        canvas.drawPath(path, borderPaint)

        // Right-upper corner
        path.moveTo(width.toFloat(), dip(50).toFloat())
        path.lineTo(width.toFloat(), 0f)
        path.lineTo((width - dip(50)).toFloat(), 0f)
        canvas.drawPath(path, borderPaint)

        // Right-lower corner
        path.moveTo(width.toFloat(), (height - dip(50)).toFloat())
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo((width - dip(50)).toFloat(), height.toFloat())
        canvas.drawPath(path, borderPaint)

        // Left-lower corner
        path.moveTo(0f, (height - dip(50)).toFloat())
        path.lineTo(0f, height.toFloat())
        path.lineTo(dip(50).toFloat(), height.toFloat())
        canvas.drawPath(path, borderPaint)
    }
}
