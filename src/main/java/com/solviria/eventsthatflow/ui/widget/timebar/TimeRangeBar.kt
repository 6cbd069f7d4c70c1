/*
 * Provides a horizontal time bar for picking a time range within one day, using 96 fixed 15-minute
 * segments stored as UTC times on the epoch day. A Bar draws the segments and turns pixel
 * positions into tick positions and indices. Two Thumb objects mark the range ends, and a
 * ConnectingLine is drawn between them. Touch events, moveRangeTo, plusSegment, minusSegment and
 * setInitialRange move the thumbs in pixels, and most of these paths end in
 * notifySelectedIntervalChanged, which turns the thumbs' tick indices back into start and end
 * DateTimes for the listener. thumbRightBorder keeps the right-hand limit that moveRangeTo found,
 * and later drags still honour it.
 */
package com.solviria.eventsthatflow.ui.widget.timebar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.toBitmap

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import kotlin.math.nextUp

class TimeRangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    companion object {
        private const val DEFAULT_BAR_SEGMENT_WIDTH_DP = 26
        private const val DEFAULT_BAR_SEGMENT_HEIGHT_DP = 70
        private const val DEFAULT_BAR_HORIZONTAL_OFFSET_DP = 15

        private const val DEF_BAR_HOURS_COUNT = 24
        private const val DEF_SEGMENT_MINUTE_COUNT = 15
        private const val DEF_TIME_RANGE_SIZE_IN_MINUTES = 6 * 60

        /**
         * Сколько минут содержит час
         */
        private const val MINUTES_IN_HOUR = 60

        /**
         * Сколько мсек содержит минута
         */
        private const val MILLISECONDS_IN_MINUTE = 60 * 1000L

        private const val DEFAULT_THUMB_RADIUS_DP = -1f

        /**
         * Расстояние по Y от верха View до линии соединяющей thumb'ы
         */
        private const val DEFAULT_CONNECTING_LINE_Y_POSITION_DP = 45

        private const val DEFAULT_CONNECTING_LINE_WIDTH_DP = 50
    }

    var onTimeRangeChangeListener: TimeRangeChangeListener? = null

    /**
     * Цвет соединяющей линии и ползунков; Color.WHITE означает цвета из ресурсов
     */
    private var appearanceColor: Int = Color.WHITE

    /**
     * 24 * 60 / 15 = 96 segments, one for each quarter hour of the day.
     */
    private val barSegmentsCount: Int = DEF_BAR_HOURS_COUNT * MINUTES_IN_HOUR / DEF_SEGMENT_MINUTE_COUNT

    // TODO refactor to PMap
    var timeIntervalSegments: List<BarSegment> = ArrayList(barSegmentsCount)

    /**
     * This list is passed to Bar and is searched by getReservedIntervalBy, so items added here are
     * seen by both.
     */
    val reservedSegments: MutableList<BarReservedSegment> = ArrayList()

    private val mBar: Bar

    private lateinit var mLeftThumb: Thumb

    private lateinit var mRightThumb: Thumb

    private lateinit var mConnectingLine: ConnectingLine

    /**
     * Set on every ACTION_DOWN, even when no thumb is hit; it stays -1 until the first touch.
     */
    var lastClickedXPosition: Float = -1f
        private set
    var lastClickedYPosition: Float = -1f
        private set

    /**
     * нужную нам позицию мы найдем только после
     * того как посмотрим все элементы.
     */
    private var thumbRightBorder = -1f

    /**
     * When true, moveRangeTo ignores unavailable segments and lets the range reach the end of the
     * bar.
     */
    private var isOverContentScrollEnable = false

    init {
        // Segment i runs from i*15 to (i+1)*15 minutes after the epoch in UTC; for example, i = 1
        // gives 900,000 to 1,800,000 ms, which is 00:15–00:30 on the epoch day, so the millis
        // match millis-of-day. Every segment starts out available.
        timeIntervalSegments = (0 until barSegmentsCount).map {
            val startTimestamp: Long = it * DEF_SEGMENT_MINUTE_COUNT * MILLISECONDS_IN_MINUTE
            val endTimestamp: Long = (it + 1) * DEF_SEGMENT_MINUTE_COUNT * MILLISECONDS_IN_MINUTE

            // TODO refactor
            BarSegment(
                DateTime(
                    startTimestamp,
                    DateTimeZone.UTC
                ),
                DateTime(
                    endTimestamp,
                    DateTimeZone.UTC
                ),
                true
            )
        }
        mBar = Bar(
            context,
            timeIntervalSegments, getDip(DEFAULT_BAR_SEGMENT_WIDTH_DP).toFloat(), getDip(
                DEFAULT_BAR_SEGMENT_HEIGHT_DP
            ).toFloat(), getDip(DEFAULT_BAR_HORIZONTAL_OFFSET_DP).toFloat(), reservedSegments)

        // The connecting line and the thumbs are built after mBar because createThumbs reads
        // mBar.horizontalOffset and mBar.segmentWidthPx to place the thumbs.
        createConnectionLine(context)
        createThumbs(context)
    }

    /**
     * Replaces the line and both thumbs with new objects, so the thumbs go back to the first
     * segment with the right thumb disabled, and flags set on the old line are lost. Color.WHITE
     * picks the resource colours and drawables.
     */
    fun setAppearance(color: Int) {
        appearanceColor = color
        createConnectionLine(context)
        createThumbs(context)
        invalidate()
    }

    /**
     * Устанавливает фиксированный размер view для wrap_content
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // With UNSPECIFIED width, the view asks for all 96 segments plus the offset on both sides:
        // 96 * 26dp + 2 * 15dp.
        if (widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.EXACTLY) {
            widthSize = getDip(DEFAULT_BAR_SEGMENT_WIDTH_DP) * barSegmentsCount + getDip(
                DEFAULT_BAR_HORIZONTAL_OFFSET_DP
            ) * 2
        }
        // AT_MOST caps the height at 70dp. UNSPECIFIED gets exactly 70dp, and EXACTLY keeps the
        // given size.
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = Math.min(
                getDip(DEFAULT_BAR_SEGMENT_HEIGHT_DP), heightSize
            )
        } else if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = getDip(DEFAULT_BAR_SEGMENT_HEIGHT_DP)
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The thumbs are drawn last so they sit on top of the bar and the line.
        mBar.draw(canvas)
        mConnectingLine.draw(canvas, mLeftThumb, mRightThumb)
        mLeftThumb.draw(canvas)
        mRightThumb.draw(canvas)
    }

    /**
     * Ищет зарезервированный интервал, внутри которого лежит указанная координата x
     */
    fun getReservedIntervalBy(xCoordinate: Float): BarReservedSegment? {
        reservedSegments.forEach {
            // Both borders are excluded, so a tap exactly on an edge matches nothing. If intervals
            // overlap, the first one in the list wins.
            if (it.leftBorderPx < xCoordinate && it.rightBorderPx > xCoordinate) {
                return it
            }
        }

        return null
    }

    /**
     * Должен учитывать доступность тиков.
     * Ставить thumb в ближайший доступный
     */
    fun moveRangeTo(xPosition: Float) {
        // попадем на какой-то тик
        // переместим сюда thumb и правый в з-ти от ему уже заданного диапазона...
        val index = ((xPosition - mBar.horizontalOffset) / mBar.segmentWidthPx).toInt()
        // The index is the distance from the offset divided by the segment width, truncated. With
        // an offset of 30px and a width of 50px, x = 140 gives index 2. An index outside the
        // segment list returns without changes.
        val leftBorderTick = timeIntervalSegments.getOrNull(index) ?: return
        if (!leftBorderTick.isAvailable) {
            return
        }

        // Finds the first unavailable segment to the right of the tapped one. Its left edge
        // becomes the farthest point the range may reach.
        var firstNotAvailable = -1
        timeIntervalSegments.forEachIndexed { segmentIndex, barSegment ->
            if (segmentIndex > index && firstNotAvailable == -1 && !barSegment.isAvailable) {
                firstNotAvailable = segmentIndex
            }
        }

        if (firstNotAvailable != -1 && !isOverContentScrollEnable) {
            // For example, if segment 5 is unavailable, the border is 5 * 50 + 30 = 280px.
            thumbRightBorder = firstNotAvailable * mBar.segmentWidthPx + mBar.horizontalOffset
        } else {
            thumbRightBorder = mBar.barRightX
        }

        // The old width of the range is kept, so the whole selection shifts to the tap while
        // keeping its length when it fits.
        val oldDeltaX = mRightThumb.x - mLeftThumb.x
        mLeftThumb.x = xPosition
        mLeftThumb.x = mBar.getNearestLeftTickCoordinate(mLeftThumb)

        // The width is shrunk to fit before the border. If the left thumb snaps to 130 with an old
        // width of 200 and a border of 280, maxDelta is 150 and the right thumb lands on 280.
        val maxDelta =
            if (oldDeltaX > thumbRightBorder - mLeftThumb.x) thumbRightBorder - mLeftThumb.x else oldDeltaX
        if (mLeftThumb.x + maxDelta > mBar.barRightX) {
            mRightThumb.x = mBar.barRightX
        } else {
            mRightThumb.x = mLeftThumb.x + maxDelta
        }

        // TODO refactor auxiliary methods
        mRightThumb.isThumbEnable = true
        mConnectingLine.isEnable = true
        mConnectingLine.isRight = true

        notifySelectedIntervalChanged()

        invalidate()
    }

    /**
     * Функции плюса и минуса не должны работать в занятых зонах.
     */
    fun plusSegment() {
        // Moves by one segment width through moveThumb, so the minimum one-segment gap, the 6-hour
        // cap and the bar edges still apply.
        moveThumb(mRightThumb, mRightThumb.x + mBar.segmentWidthPx)
        notifySelectedIntervalChanged()
    }

    fun minusSegment() {
        moveThumb(mRightThumb, mRightThumb.x - mBar.segmentWidthPx)
        notifySelectedIntervalChanged()
    }

    /**
     * Надо понять к какому часу относится время в startTimePoint
     * Перейти на этот час
     * узнать интервал перехода
     */
    fun setInitialRange(startTimePoint: DateTime, rangeDurationMins: Int) {
        // Looks for the segment whose [start, end − 1 ms] range holds the millis-of-day of
        // startTimePoint, taken in startTimePoint's own zone. return@forEachIndexed only skips to
        // the next item, but segments do not overlap, so at most one matches. With no match, the
        // first segment is used.
        var firstLeftThumbIndex = -1
        timeIntervalSegments.forEachIndexed { index, barSegment ->
            if (barSegment.leftTimeBorder.millisOfDay().get() <= startTimePoint.millisOfDay()
                    .get() && barSegment.rightTimeBorder.minusMillis(1).millisOfDay().get() >= startTimePoint.millisOfDay()
                    .get()
            ) {
                firstLeftThumbIndex = index
                return@forEachIndexed
            }
        }

        mLeftThumb.x =
            mBar.horizontalOffset + (if (firstLeftThumbIndex != -1) firstLeftThumbIndex else 0) * mBar.segmentWidthPx
        // This is the number of segments in the range, nudged up by one float ulp. For 90 minutes
        // it is just above 6.0, so the right thumb sits six segment widths away. For 100 minutes
        // it is about 6.67, which puts the thumb between ticks. There is no clamp to the bar here.
        val deltaBetweenThumb = (rangeDurationMins / 15f).nextUp()
        mRightThumb.x = mLeftThumb.x + deltaBetweenThumb * mBar.segmentWidthPx

        notifySelectedIntervalChanged()
        invalidate()
    }

    /**
     * Включаем доступность правого ползунка
     */
    fun enableRangeSelector() {
        mRightThumb.isThumbEnable = true
        mConnectingLine.isEnable = true
        invalidate()
    }

    /**
     * Если выставили неправильные настройки
     */
    fun showIncorrectSelection() {
        // Only changes the line colour to the "wrong" colour. The thumb positions stay as they
        // are.
        mConnectingLine.isRight = false
        invalidate()
    }

    /**
     * Сбрасывает ползунки в начальное положение и выключает выбор диапазона
     */
    fun release() {
        // Resets to a one-segment range at the start of the bar and hides the range selector. No
        // listener call is made.
        mLeftThumb.x = mBar.horizontalOffset
        mRightThumb.x = mBar.horizontalOffset + mBar.segmentWidthPx
        mRightThumb.isThumbEnable = false
        mConnectingLine.isEnable = false
        invalidate()
    }

    fun getLeftSelectionX(): Float {
        return mLeftThumb.x
    }

    fun getRightSelectionX(): Float {
        return mRightThumb.x
    }

    private fun createConnectionLine(context: Context) {
        mConnectingLine = ConnectingLine(
            context,
            getDip(DEFAULT_CONNECTING_LINE_Y_POSITION_DP).toFloat(),
            getDip(DEFAULT_CONNECTING_LINE_WIDTH_DP).toFloat(),
            getConnectingLineColorRight(),
            getConnectingLineColorWrong()
        )
    }

    private fun createThumbs(context: Context) {
        mLeftThumb = Thumb(
            context, getDip(DEFAULT_CONNECTING_LINE_Y_POSITION_DP).toFloat(), DEFAULT_THUMB_RADIUS_DP,
            getThumbNormal(), getThumbPressed()
        )
        // Both thumbs start disabled at the first tick, one segment apart.
        mLeftThumb.isThumbEnable = false
        mLeftThumb.x = mBar.horizontalOffset

        mRightThumb = Thumb(
            context, getDip(DEFAULT_CONNECTING_LINE_Y_POSITION_DP).toFloat(), DEFAULT_THUMB_RADIUS_DP,
            getThumbNormal(), getThumbPressed()
        )
        mRightThumb.isThumbEnable = false
        mRightThumb.x = mBar.horizontalOffset + mBar.segmentWidthPx
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            // The return value of ACTION_DOWN decides whether the view gets the rest of the
            // gesture, so touches that miss both thumbs pass through.
            MotionEvent.ACTION_DOWN -> return onActionDown(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the gesture while a thumb is dragged.
                parent.requestDisallowInterceptTouchEvent(true)
                return onActionMove(event.x)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> return onActionUp(event.x, event.y)
        }
        return false
    }

    private fun getConnectingLineColorRight(): Int {
        // Color.WHITE means "no custom colour", so pure white can never be used as a custom
        // appearance colour.
        return if (appearanceColor == Color.WHITE) {
            getResColor(com.solviria.eventsthatflow.R.color.timebar_connectingLineColor_right)
        } else {
            appearanceColor
        }
    }

    private fun getConnectingLineColorWrong(): Int {
        return if (appearanceColor == Color.WHITE) {
            getResColor(com.solviria.eventsthatflow.R.color.timebar_connectingLineColor_wrong)
        } else {
            appearanceColor
        }
    }

    private fun getThumbNormal(): Bitmap {
        // A custom colour builds a white pill with a coloured outline, 11×24dp with a 1.5dp
        // stroke. A corner radius of 100dp, far larger than the size, rounds the ends fully. The
        // resource path throws if the drawable is missing.
        return if (appearanceColor != Color.WHITE) {
            val drawable = GradientDrawable()
            drawable.setSize(dip(11), dip(24))
            drawable.setStroke(dip(1.5f), ColorStateList.valueOf(appearanceColor))
            drawable.cornerRadius = dip(100).toFloat()
            drawable.setColor(ColorStateList.valueOf(Color.WHITE))
            drawable.toBitmap()
        } else {
            getResDrawable(com.solviria.eventsthatflow.R.drawable.timebar_thumb_normal)!!.toBitmap()
        }
    }

    private fun getThumbPressed(): Bitmap {
        return if (appearanceColor != Color.WHITE) {
            val drawable = GradientDrawable()
            // The pressed pill is taller, 28dp instead of 24dp, with a thicker 2dp stroke.
            drawable.setSize(dip(11), dip(28))
            drawable.setStroke(dip(2), ColorStateList.valueOf(appearanceColor))
            drawable.cornerRadius = dip(100).toFloat()
            drawable.setColor(ColorStateList.valueOf(Color.WHITE))
            drawable.toBitmap()
        } else {
            getResDrawable(com.solviria.eventsthatflow.R.drawable.timebar_thumb_pressed)!!.toBitmap()
        }
    }

    private fun onActionDown(x: Float, y: Float): Boolean {
        lastClickedXPosition = x
        lastClickedYPosition = y

        // The left thumb is checked first, so where both hit zones overlap, the left thumb is the
        // one grabbed.
        if (!mLeftThumb.isPressed() && mLeftThumb.isInTargetZone(x, y)) {
            pressThumb(mLeftThumb)
            return true
        }
        if (!mLeftThumb.isPressed() && mRightThumb.isInTargetZone(x, y)) {
            pressThumb(mRightThumb)
            return true
        }
        return false
    }

    private fun onActionUp(x: Float, y: Float): Boolean {
        // Releasing snaps the thumb to the nearest tick, and only then tells the listener.
        if (mLeftThumb.isPressed()) {
            releaseThumb(mLeftThumb)
            return true
        }
        if (mRightThumb.isPressed()) {
            releaseThumb(mRightThumb)
            return true
        }
        return false
    }

    /**
     * Only one thumb moves per event. Returning false does not stop later move events, because
     * ACTION_DOWN already claimed the gesture.
     */
    private fun onActionMove(x: Float): Boolean {
        if (mLeftThumb.isPressed()) {
            moveThumb(mLeftThumb, x)
        } else if (mRightThumb.isPressed()) {
            moveThumb(mRightThumb, x)
        }
        return false
    }

    private fun pressThumb(thumb: Thumb) {
        thumb.press()
        invalidate()
    }

    private fun releaseThumb(thumb: Thumb) {
        // Snapping before release and notify means the listener always gets whole tick indices,
        // even though moveThumb leaves thumbs at any pixel.
        thumb.x = mBar.getNearestTickCoordinate(thumb)
        thumb.release()
        invalidate()
        notifySelectedIntervalChanged()
    }

    private fun moveThumb(thumb: Thumb, x: Float) {
        // Check order matters: the left-border clamp wins over the range cap, so the right thumb
        // is never closer than one segment to the left thumb.
        if (thumb === mRightThumb && x < getLeftBorderForThumb()) {
            thumb.x = getLeftBorderForThumb()
        } else if (x < mBar.barLeftX) {
            thumb.x = mBar.barLeftX
        } else if (x > getRightMaxMoveForThumb()) {
            thumb.x = minOf(getRightMaxMoveForThumb(), mBar.barRightX)
        } else if (x > mBar.barRightX) {
            thumb.x = mBar.barRightX
        } else {
            thumb.x = x
        }
        // No listener call happens here. Drags report only on release, and plusSegment and
        // minusSegment call notify themselves.
        invalidate()
    }

    fun mapTimestampToPxPosition(timestamp: Long): Float {
        // Integer division gives the 15-minute slot index. One hour, 3,600,000 ms, becomes slot 4,
        // so the result is 4 * 26dp + 15dp. Sizes come from getDip, not from mBar, and slots past
        // 95 are not clamped.
        val xIndex =
            (timestamp / (DEF_SEGMENT_MINUTE_COUNT * MILLISECONDS_IN_MINUTE)).toInt()
        return xIndex.toFloat() * getDip(DEFAULT_BAR_SEGMENT_WIDTH_DP) + getDip(DEFAULT_BAR_HORIZONTAL_OFFSET_DP)
    }

    // TODO OPT Move to start && end params instead of
    fun getFirstAvailableSectionXPosition(): Int {

        val availableSectionIndex = timeIntervalSegments.indexOfFirst { it.isAvailable }

        return availableSectionIndex * dip(
            DEFAULT_BAR_SEGMENT_WIDTH_DP
        ) + dip(
            DEFAULT_BAR_HORIZONTAL_OFFSET_DP
        )
    }

    /**
     * Нам нужно получить первую доступную секцию
     * проверить что она ещё находиться после хоть в какой-то радиус
     * then return it
     */
    fun getFirstAvailableSectionXPositionAfter(now: DateTime): Int {
        // The time of day from now, in now's zone, is compared with the segment start millis.
        // Those equal millis-of-day because the segments begin at the UTC epoch.
        val currentTimeStamp = now.millisOfDay().get()

        val availableSectionIndex = timeIntervalSegments.indexOfFirst {
            it.isAvailable && it.leftTimeBorder.millis >= currentTimeStamp
        }

        // If no available segment starts at or after now, it falls back to the first available
        // segment of the whole day.
        return if (availableSectionIndex != -1) availableSectionIndex * dip(
            DEFAULT_BAR_SEGMENT_WIDTH_DP
        ) + dip(
            DEFAULT_BAR_HORIZONTAL_OFFSET_DP
        ) else getFirstAvailableSectionXPosition()
    }

    private fun notifySelectedIntervalChanged() {
        // Each tick index becomes minutes from midnight, UTC, on the epoch day. Index 8 gives
        // 02:00, and index 96 gives midnight of the next day.
        onTimeRangeChangeListener?.onIntervalChangeListener(
            DateTime(
                mBar.getNearestTickIndex(mLeftThumb) * DEF_SEGMENT_MINUTE_COUNT * MILLISECONDS_IN_MINUTE,
                DateTimeZone.UTC
            ),
            DateTime(
                mBar.getNearestTickIndex(mRightThumb) * DEF_SEGMENT_MINUTE_COUNT * MILLISECONDS_IN_MINUTE,
                DateTimeZone.UTC
            )
        )
    }

    private fun getLeftBorderForThumb(): Float {
        // The right thumb may never be closer than one segment to the left thumb, which gives a
        // minimum range of 15 minutes.
        return mLeftThumb.x + mBar.segmentWidthPx
    }

    private fun getRightMaxMoveForThumb(): Float {
        // 360 / 15 = 24 segments, so the range is capped at six hours from the left thumb. The
        // thumbRightBorder set by moveRangeTo can shorten this further; -1f means no such limit.
        val tempXPosition =
            mLeftThumb.x + mBar.segmentWidthPx * DEF_TIME_RANGE_SIZE_IN_MINUTES / DEF_SEGMENT_MINUTE_COUNT
        return if (thumbRightBorder != -1f && tempXPosition > thumbRightBorder) thumbRightBorder else tempXPosition
    }
}
