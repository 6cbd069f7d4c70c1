/*
 * Draws a static placeholder of eleven stacked timeline rows; each row has a note bar, a small
 * avatar square and a username bar, plus a circle and vertical line on the left. onDraw loops over
 * row indices and calls drawFakeBlock then drawFakeTimeline for each. Both shift every shape down
 * by the row index times blockHeight. All sizes come from getDip and all paints from color
 * resources, set once when the view is constructed; nothing changes between draws.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getDip

class FakeLoadingView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) : View(context, attrs) {

    // Fake Block
    private val blocksTopOffset = getDip(25).toFloat()
    /**
     * Vertical step between rows rather than a drawn height. For example, row 2 starts at 25 + 2 ×
     * 58 = 141 in getDip units.
     */
    private val blockHeight = getDip(58).toFloat()
    private val blockStartPadding = getDip(35).toFloat()
    private val blockEndPadding = getDip(27).toFloat()

    // Fake Note
    private val fakeNoteTextHeight = getDip(16).toFloat()
    private val fakeNotePaint : Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.silver)
        strokeWidth = getDip(1).toFloat()
    }

    // Fake Avatar
    private val fakeAvatarHeight = getDip(16).toFloat()
    private val fakeAvatarWidth = getDip(16).toFloat()
    private val avatarToBlockStartPadding = getDip(2).toFloat()
    private val avatarToBlockTopPadding = getDip(22).toFloat()
    private val fakeAvatarPaint : Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white_smoke)
        strokeWidth = getDip(1).toFloat()
    }

    // Fake Username
    private val fakeUsernameWidth = getDip(140).toFloat()
    private val fakeUsernameHeight = getDip(12).toFloat()
    private val usernameToBlockStartPadding = getDip(24).toFloat()
    private val usernameToBlockTopPadding = getDip(24).toFloat()
    private val fakeUsernamePaint : Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white_smoke)
        strokeWidth = getDip(1).toFloat()
    }

    // Fake Timeline
    private val timelineStartPadding = getDip(18).toFloat()
    private val timelineTopOffset = getDip(31).toFloat()
    private val timelineCircleRadius = getDip(4).toFloat()
    private val timelineCirclePaint : Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white_tree)
        strokeWidth = getDip(1).toFloat()
    }
    /**
     * Longer than the 58 row step, so each line runs 6 units past the next row's circle and the
     * timeline looks continuous.
     */
    private val timelineLineHeight = getDip(64).toFloat()
    private val timelineLinePaint : Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white_tree)
        strokeWidth = getDip(1).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The range is inclusive, so 11 rows are always drawn whatever the view height; rows below
        // the bottom edge fall outside the canvas and are not seen.
        for (i in 0..10){
            drawFakeBlock(canvas, i)
            drawFakeTimeline(canvas, i)
        }
    }

    /**
     * Only the note bar depends on width, spanning from 35 to width − 27, so it stretches with the
     * view. The avatar (22 below the row top) and username bar (24 below) sit under it at fixed
     * horizontal offsets, and their heights do not depend on the view size.
     */
    private fun drawFakeBlock(canvas: Canvas, i: Int) {
        // Fake Note
        canvas.drawRect(
            blockStartPadding ,
            blocksTopOffset + (i * blockHeight),
            width - blockEndPadding,
            blocksTopOffset + (i * blockHeight) + fakeNoteTextHeight,
            fakeNotePaint
        )
        // Fake Avatar
        canvas.drawRect(
            blockStartPadding + avatarToBlockStartPadding,
            blocksTopOffset + (i * blockHeight) + avatarToBlockTopPadding,
            blockStartPadding + avatarToBlockStartPadding + fakeAvatarWidth,
            blocksTopOffset + (i * blockHeight) + avatarToBlockTopPadding + fakeAvatarHeight,
            fakeAvatarPaint
        )

        // Fake Username
        canvas.drawRect(
            blockStartPadding + usernameToBlockStartPadding,
            blocksTopOffset + (i * blockHeight) + usernameToBlockTopPadding,
            blockStartPadding + usernameToBlockStartPadding + fakeUsernameWidth,
            blocksTopOffset + (i * blockHeight) + usernameToBlockTopPadding + fakeUsernameHeight,
            fakeUsernamePaint
        )
    }

    /**
     * Circle and line share x and start y, so the circle is centred on the line's top. For row 1
     * the centre is at 31 + 58 = 89 and the line ends at 153.
     */
    private fun drawFakeTimeline(canvas: Canvas, i: Int) {
        // Timeline Start Circle
        canvas.drawCircle(
            timelineStartPadding,
            timelineTopOffset + (i * blockHeight),
            timelineCircleRadius,
            timelineCirclePaint
        )

        // Timeline Line
        canvas.drawLine(
            timelineStartPadding,
            timelineTopOffset + (i * blockHeight),
            timelineStartPadding,
            timelineTopOffset + (i * blockHeight) + timelineLineHeight,
            timelineLinePaint
        )
    }
}
