/*
 * Draws a vertical timeline at a fixed left offset over each visible row of a RecyclerView, using
 * a style code that the type provider returns for each adapter position. onDrawOver walks the
 * attached children and hands each row's bounds to drawTimeLine, which picks a segment: a line
 * across the row, a line starting at the dot, or a line running on to the bottom of the list, most
 * with a dot near the row top. Paint and sizes are built once and shared by every draw.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getDip

class ConnectionLineItemDecoration(context: Context, private val typeProvider: AppointmentActivityItemDecorationTypeProvider) :
    RecyclerView.ItemDecoration() {

    /**
     * One paint with a stroke width of getDip(1) draws both the lines and the filled dots.
     */
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white_tree)
        strokeWidth = getDip(1).toFloat()
    }

    private val leftMarginPx = getDip(18).toFloat()
    private val circleTopMargin = getDip(10).toFloat()
    private val circleRadius = getDip(4).toFloat()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        (0 until parent.childCount)
            .forEach { i ->
                val childAt = parent.getChildAt(i)
                // Only attached children are visited, so off-screen rows cost nothing; during item
                // animations this position can be RecyclerView.NO_POSITION, and it goes to the
                // provider as is.
                val childAdapterPosition = parent.getChildAdapterPosition(childAt)
                drawTimeLine(
                    typeProvider.getItemDecorationType(childAdapterPosition),
                    canvas,
                    childAt.top.toFloat(),
                    childAt.bottom.toFloat(),
                    parent.measuredHeight.toFloat()
                )
            }
    }


    private fun drawTimeLine(
        type: Int,
        canvas: Canvas,
        childViewTop: Float,
        childViewBottom: Float,
        parentHeight: Float
    ) {
        // Any code other than 0 to 3 falls through and draws nothing for that row.
        when (type) {
            2 -> {
                drawStartTimeLine(canvas, childViewTop, childViewBottom)
            }
            1 -> {
                drawFullTimeLine(canvas, childViewTop, childViewBottom)
            }
            3 -> {
                drawEndTimeLine(canvas, childViewTop, parentHeight)
            }
            0 -> {
                drawEmptyTimeLine(canvas, childViewTop, childViewBottom)
            }
        }
    }

    private fun drawEndTimeLine(
        canvas: Canvas,
        childViewTop: Float,
        parentHeight: Float
    ) {
        // The line runs to the parent's measured height rather than to the row bottom, so it
        // carries on through the empty space below the last row.
        canvas.drawLine(leftMarginPx, childViewTop, leftMarginPx, parentHeight, paint)
        canvas.drawCircle(leftMarginPx, childViewTop + circleTopMargin, circleRadius, paint)
    }


    private fun drawStartTimeLine(canvas: Canvas, childViewTop: Float, childViewBottom: Float) {
        // The line starts at the dot centre, so nothing is drawn above the dot; the line begins
        // circleTopMargin below the row top.
        canvas.drawLine(
            leftMarginPx,
            childViewTop + circleTopMargin,
            leftMarginPx,
            childViewBottom,
            paint
        )
        canvas.drawCircle(leftMarginPx, childViewTop + circleTopMargin, circleRadius, paint)
    }

    private fun drawFullTimeLine(canvas: Canvas, childViewTop: Float, childViewBottom: Float) {
        canvas.drawLine(leftMarginPx, childViewTop, leftMarginPx, childViewBottom, paint)
        canvas.drawCircle(leftMarginPx, childViewTop + circleTopMargin, circleRadius, paint)
    }

    private fun drawEmptyTimeLine(canvas: Canvas, childViewTop: Float, childViewBottom: Float) {
        canvas.drawLine(leftMarginPx, childViewTop, leftMarginPx, childViewBottom, paint)
    }

}
