package com.solviria.eventsthatflow.ui.widget.timebar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getDip

/**
 * Class represents the entire time bar
 * with it's nodes, then with it's tick's ticks labels, ...
 * Creation and drawing of these objects is here.
 *
 * @param context - [Context] instance.
 * @param segmentWidthPx - The width of one segment. Pixels.
 * @param segmentHeightPx - The height of the one tick. Pixels.
 */
class Bar(
        val context: Context,
        val segments: List<BarSegment>,
        val segmentWidthPx: Float,
        val segmentHeightPx: Float,
        val horizontalOffset: Float,
        val reservedSegments: List<BarReservedSegment>
) {

    val barLeftX: Float get() = horizontalOffset
    val barRightX: Float get() = horizontalOffset + (segmentWidthPx * segments.size.toFloat())

    private val barPaint = Paint().apply {
        color = ContextCompat.getColor(context, DEF_BAR_COLOR)
        strokeWidth = DEF_BAR_LINES_WIDTH_PX
        isAntiAlias = true
    }

    private val reservedSegmentColorFill = ContextCompat.getColor(context, R.color.ash_grey)
    private val reservedSegmentColorStroke = ContextCompat.getColor(context, R.color.msu_green)
    private val reservedSegmentPaint = Paint()

    private val textNormalPaint = Paint().apply {
        color = ContextCompat.getColor(context, DEF_BAR_NORMAL_LABELS_COLOR)
        textSize = DEF_BAR_TEXT_WIDTH_PX
        isAntiAlias = true
    }
    private val textClosedPaint = Paint().apply {
        color = ContextCompat.getColor(context, DEF_BAR_CLOSED_LABELS_COLOR)
        textSize = DEF_BAR_TEXT_WIDTH_PX
        isAntiAlias = true
    }
    private val shadedBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        alpha = DEF_BAR_SHADED_BG_ALPHA
    }
    private val shadedImageBitmapSource = BitmapFactory.decodeResource(context.resources, R.drawable.shaded_area)
    /**
     * Scaled once to one segment's width and the shaded height, so every unavailable segment
     * reuses this bitmap.
     */
    private val shadedImageBitmap = Bitmap.createScaledBitmap(shadedImageBitmapSource, segmentWidthPx.toInt(), getShadedBgHeight().toInt(), false)

    /**
     * Calculates correct nearest bar's tick to the thumb and returns it's x coordinate.
     * Used then to snap thumb on.
     * @param thumb - The instance of the [Thumb]
     * @return The x coordinate of the nearest tick.
     */
    fun getNearestTickCoordinate(thumb: Thumb): Float {
        //Calculate the temporary coordinate inside the bar width.
        //So, the starting point is at the x = [0].
        val thumbCoordinate = thumb.x - horizontalOffset
        //Calculate nearest tick number
        val totalBarTickCount = (thumbCoordinate + segmentWidthPx / 2) / segmentWidthPx
        //Calculate nearest tick coordinate
        return (totalBarTickCount.toInt() * segmentWidthPx) + horizontalOffset
    }

    /**
     * Adding half a segment before truncating rounds to the nearest tick, e.g. width 100 and
     * offset 0: x 149 gives 2.49, index 2; x 151 gives 2.51, index 2; x 49 gives 0.99, index 0.
     */
    fun getNearestTickIndex(thumb: Thumb): Int {
        //Calculate the temporary coordinate inside the bar width.
        //So, the starting point is at the x = [0].
        val thumbCoordinate = thumb.x - horizontalOffset
        //Calculate nearest tick number
        val totalBarTickCount = (thumbCoordinate + segmentWidthPx / 2) / segmentWidthPx
        return totalBarTickCount.toInt()
    }

    fun getNearestLeftTickCoordinate(mLeftThumb: Thumb): Float {
        return getNearestLeftTickIndex(mLeftThumb) * segmentWidthPx + horizontalOffset
    }

    /**
     * Plain truncation gives the tick at or left of the thumb, e.g. width 100: x 199 gives index
     * 1. A thumb left of the offset gives a negative value that truncates toward zero.
     */
    fun getNearestLeftTickIndex(thumb: Thumb): Int {
        //Calculate the temporary coordinate inside the bar width.
        //So, the starting point is at the x = [0].
        val thumbCoordinate = thumb.x - horizontalOffset
        //Calculate nearest tick number
        val totalBarTickCount = thumbCoordinate / segmentWidthPx
        return totalBarTickCount.toInt()
    }

    /**
     * Draws the bar on the canvas.
     * @param canvas - android canvas system class instance.
     */
    fun draw(canvas: Canvas) {
        //Draw main horizontal line
        canvas.drawLine(barLeftX, segmentHeightPx, barRightX, segmentHeightPx, barPaint)
        //Draw ticks
        drawTicks(canvas)
        //Draw tick's labels
        drawTicksLabel(canvas)
        //Draw shaded section
        drawShadedSection(canvas)
        //Draw reserved segments
        drawReservedSegments(canvas)
    }

    /**
     * Draws ticks.
     * Tick - the line which represents one time section.
     * @param canvas - android canvas system class instance.
     */
    private fun drawTicks(canvas: Canvas) {
        // Each segment's tick sits on its left border, with height scaled by the minute of that
        // border.
        segments.forEachIndexed { index, segment ->
            val xPosition = index * segmentWidthPx + horizontalOffset
            val yPosition = segmentHeightPx - getBarSegmentHeightCorrector(index, segment) * segmentHeightPx
            canvas.drawLine(xPosition, segmentHeightPx, xPosition, yPosition, barPaint)
        }
        // Segments only draw their left ticks, so the right end of the last segment needs its own
        // full-height tick.
        if (segments.size > 0) {
            val xPosition = segments.size * segmentWidthPx + horizontalOffset
            canvas.drawLine(xPosition, segmentHeightPx, xPosition, 0f, barPaint)
        }
    }

    /**
     * Draws tick's labels.
     * Tick label - the text or another object is above[below]
     *              one of the tick's trough[top] end's.
     *              It describes the time section.
     * @param canvas - android canvas system class instance.
     */
    private fun drawTicksLabel(canvas: Canvas) {
        segments.forEachIndexed { index, segment ->
            val xPosition = index * segmentWidthPx + horizontalOffset
            // Labels sit just below the top of their tick and are shifted right by the text size.
            val yPosition = segmentHeightPx - getBarSegmentHeightCorrector(index, segment) * segmentHeightPx + DEF_BAR_TEXT_WIDTH_PX
            val text = getTickLabelString(index, segment)
            if (text != null) {
                canvas.drawText(text, xPosition + DEF_BAR_TEXT_WIDTH_PX, yPosition, getTickLabelTextColor(index, segment))
            }
        }
    }

    /**
     * Only unavailable segments get the hatched bitmap, drawn just above the main line.
     */
    private fun drawShadedSection(canvas: Canvas) {
        val shadedBgHeight = getShadedBgHeight()
        segments.forEachIndexed { index, segment ->
            if (segment.isSegmentNotAvailable()) {
                val xPosition = index * segmentWidthPx + horizontalOffset
                val yPosition = segmentHeightPx - shadedBgHeight - DEF_BAR_LINES_WIDTH_PX
                canvas.drawBitmap(shadedImageBitmap, xPosition, yPosition, shadedBgPaint)
            }
        }
    }

    /**
     * Reserved segments are drawn after the shading so they cover it. Each rectangle is filled,
     * then outlined with the same paint reconfigured, so the stroke lies over the fill.
     */
    private fun drawReservedSegments(canvas: Canvas) {
        val shadedBgHeight = getShadedBgHeight()
        reservedSegments.forEach { segment ->
            reservedSegmentPaint.apply {
                color = reservedSegmentColorFill
                style = Paint.Style.FILL
            }
            canvas.drawRect(segment.leftBorderPx, segmentHeightPx - shadedBgHeight, segment.rightBorderPx, segmentHeightPx - DEF_BAR_LINES_WIDTH_PX, reservedSegmentPaint)

            reservedSegmentPaint.apply {
                color = reservedSegmentColorStroke
                style = Paint.Style.STROKE
            }
            canvas.drawRect(segment.leftBorderPx, segmentHeightPx - shadedBgHeight, segment.rightBorderPx, segmentHeightPx - DEF_BAR_LINES_WIDTH_PX, reservedSegmentPaint)

            // Draw user icon
            segment.userIcon?.let { icon ->
                canvas.drawBitmap(
                        icon,
                        segment.leftBorderPx + (segment.rightBorderPx - segment.leftBorderPx) / 2 - segment.userIconWidth / 2,
                        segmentHeightPx - shadedBgHeight + shadedBgHeight / 2 - segment.userIconHeight / 2,
                        null
                )
            }
        }
    }

    private fun getShadedBgHeight() = getDip(DEF_BAR_SHADED_BG_HEIGHT_DP.toFloat())

    /**
     * Used to catch the proportions between the time section ticks
     * and form the good-looking time bar.
     * @param index - the index of current tick.
     * @return Tick's height corrector coefficient.
     */
    protected fun getBarSegmentHeightCorrector(index: Int, barSegment: BarSegment): Float {
        // Full hours give full-height ticks, half hours 0.571 and quarter hours 0.357 of the
        // height. Any other minute falls back to full height.
        var coefficient = if (barSegment.leftTimeBorder.minuteOfHour == 0) {
            1f
        } else {
            if (barSegment.leftTimeBorder.minuteOfHour % 30 == 0) {
                0.571f
            } else if (barSegment.leftTimeBorder.minuteOfHour % 15 == 0) {
                0.357f
            } else {
                1f
            }
        }
        return coefficient
    }

    /**
     * Used to set specific time section label.
     * @param index - the index of current tick.
     * @return Tick label.
     */
    protected fun getTickLabelString(index: Int, barSegment: BarSegment): String? =
        if (barSegment.leftTimeBorder.minuteOfHour == 0) {
            // Only full-hour ticks get a label, formatted as a 12-hour value with an AM/PM marker,
            // e.g. "09 AM".
            barSegment.leftTimeBorder.toString("hh aa")
        } else {
            null
        }

    /**
     * Used to catch the normal and disabled [Paint] instances
     * and to display the different colors between them.
     * @param index - the index of current tick.
     */
    protected fun getTickLabelTextColor(index: Int, barSegment: BarSegment) =
            if (segments[index].isAvailable
                    || (segments.getOrNull(index + 1)?.isAvailable == true)
                    || (segments.getOrNull(index + 2)?.isAvailable == true)
                    || (segments.getOrNull(index + 3)?.isAvailable == true)
            ) {
                textNormalPaint
            } else {
                textClosedPaint
            }

    companion object {
        private val DEF_BAR_COLOR = R.color.white_tree
        /**
         * Also used to lift the shading and reserved rectangles off the main line.
         */
        private val DEF_BAR_LINES_WIDTH_PX = 4.0f
        private val DEF_BAR_NORMAL_LABELS_COLOR = R.color.black_two
        private val DEF_BAR_CLOSED_LABELS_COLOR = R.color.warm_grey
        private val DEF_BAR_TEXT_WIDTH_PX = 24.0f
        private val DEF_BAR_SHADED_BG_HEIGHT_DP = 50
        private val DEF_BAR_SHADED_BG_ALPHA = 120
    }
}
