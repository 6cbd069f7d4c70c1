/*
 * Draws a horizontal line at a fixed y between the x positions of two thumbs, then short border
 * caps at each end. The main paint is chosen by isRight. The paints are built once at
 * construction. isEnable and isRight are mutable and read on each draw call, so callers can toggle
 * them between frames.
 */
package com.solviria.eventsthatflow.ui.widget.timebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getDip

class ConnectingLine(
    private val ctx: Context,
    private val connectingLineCenterY: Float,
    connectingLineWeight: Float,
    connectingLineColorRight: Int,
    connectingLineColorWrong: Int,
    var isEnable: Boolean = true,
    var isRight: Boolean = true,
) {

    companion object {
        private const val DEFAULT_CONNECTING_LINE_BORDER_WIDTH_DP = 1.5F
    }

    /**
     * Length of each end cap, taken from getDip and added to or subtracted from the thumb x
     * coordinates in draw.
     */
    private val connectingLineBorderWidthPx: Int = getDip(DEFAULT_CONNECTING_LINE_BORDER_WIDTH_DP)
    private val mPaintRight: Paint = Paint().apply {
        color = connectingLineColorRight
        strokeWidth = connectingLineWeight
        isAntiAlias = true
    }
    private val mPaintWrong: Paint = Paint().apply {
        color = connectingLineColorWrong
        strokeWidth = connectingLineWeight
        isAntiAlias = true
    }
    private val mBorderPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(ctx, R.color.black50)
        strokeWidth = connectingLineWeight
        isAntiAlias = true
    }

    fun draw(canvas: Canvas, leftThumb: Thumb, rightThumb: Thumb) {

        // When disabled, nothing is drawn, including the end caps.
        if (!isEnable) {
            return
        }

        canvas.drawLine(
            leftThumb.x,
            connectingLineCenterY,
            rightThumb.x,
            connectingLineCenterY,
            if (isRight) mPaintRight else mPaintWrong
        )

        // Short border segments at both ends of the line, next to each thumb
        canvas.drawLine(
            leftThumb.x,
            connectingLineCenterY,
            leftThumb.x + connectingLineBorderWidthPx,
            connectingLineCenterY,
            mBorderPaint
        )

        // The right cap ends at rightThumb.x and extends leftward. For example, thumbs at 100 and
        // 300 with a width of 3 give caps 100–103 and 297–300.
        canvas.drawLine(
            rightThumb.x - connectingLineBorderWidthPx,
            connectingLineCenterY,
            rightThumb.x,
            connectingLineCenterY,
            mBorderPaint
        )
    }
}
