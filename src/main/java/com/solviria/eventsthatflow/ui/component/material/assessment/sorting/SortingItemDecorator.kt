/*
 * Draws a numbered, rounded box in a left-hand gutter beside each row of the sorting list.
 * getItemOffsets reserves the gutter and a little space around every row, and onDraw paints, for
 * each laid-out child, a white box with a border in the text colour and its number centred inside.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.sorting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R

class SortingItemDecorator(context: Context) : RecyclerView.ItemDecoration() {

    private val density: Float = context.resources.displayMetrics.density
    private val radius: Float = density * 5

    private val textColor: Int = ContextCompat.getColor(context, R.color.primary_text_color)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        style = Paint.Style.STROKE
    }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = ResourcesCompat.getFont(context, R.font.open_sans_light)
        color = textColor
        textSize = density * 18
    }
    private val textBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The 65dp left inset holds the 40dp box drawn 20dp from the edge, leaving a 5dp gap
        // before the row; at density 2 that is a 130px inset with the box spanning 40px to 120px.
        outRect.left = (65 * density).toInt()
        outRect.top = (2 * density).toInt()
        outRect.right = (20 * density).toInt()
        outRect.bottom = (2 * density).toInt()

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when {
            parent.childCount < 1 -> return
            else -> {
                val childCount = parent.childCount
                // Numbers follow the index among the currently laid-out children, counting from 1,
                // not adapter positions.
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val rect = RectF()
                    val left = (20 * density).toInt()
                    val top = child.top.toFloat()
                    val width = 40 * density
                    val height: Float = child.height.toFloat()
                    // The canvas is shifted to the box's top-left, so the box and text are drawn
                    // from (0,0) and restore undoes the shift for the next child.
                    c.save()
                    c.translate(left.toFloat(), top)
                    rect.set(0f, 0f, width, height)
                    // Fill first, then stroke, so the border is drawn over the white fill.
                    c.drawRoundRect(rect, radius, radius, paint)
                    c.drawRoundRect(rect, radius, radius, borderPaint)
                    drawText(c, "${i + 1}", width, height)
                    c.restore()
                }

            }
        }
    }

    private fun drawText(c: Canvas, text: String, rectWidth: Float, rectHeight: Float) {
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Subtracting the text bounds' exact centre centres the glyphs; for a digit whose bounds
        // run from -13 to 0 above the baseline, exactCenterY is -6.5, so the baseline sits 6.5px
        // below the box's middle.
        c.drawText(text, rectWidth / 2 - textBounds.exactCenterX(), rectHeight / 2 - textBounds.exactCenterY(), textPaint)
    }

}
