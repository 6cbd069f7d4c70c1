/*
 * A horizontally scrolling day timeline for one room, inflated from a layout that holds a
 * ClickPointFrame and a TimeRangeBar, with most calls forwarded to the bar. Taps are resolved by x
 * position: a tap on a reserved block reports that reservation's id, and any other tap moves the
 * selection range there. Available and reserved intervals are reduced to milliseconds since
 * midnight and compared with each bar segment's borders to set its isAvailable flag. Reservations
 * also become BarReservedSegment entries whose placeholder avatar is later replaced by the host
 * image loaded through Glide.
 */
package com.solviria.eventsthatflow.ui.widget.timebar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.transition.Transition
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.RoomIndexAvailable
import com.solviria.eventsthatflow.domain.model.RoomIndexReservation
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.SimpleTarget
import com.solviria.eventsthatflow.ui.widget.HorizontalScrollViewWithListener
import com.solviria.eventsthatflow.utils.extention.dip
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class RoomReservationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollViewWithListener(context, attrs, defStyle) {

    companion object {
        private val VIEW_LAYOUT_ID = R.layout.view_room_reservation
    }

    private lateinit var containerFrame: ClickPointFrame
    internal lateinit var innerTimeRangeBar: TimeRangeBar

    private var onRoomReservationSelected: OnRoomReservationSelected? = null

    /**
     * Stored so that setReservedIntervals can tint placeholder avatars; it only affects
     * reservations set after setAppearance.
     */
    private var appearanceColor = Color.WHITE

    init {
        // Inflation with attachToRoot true must come first, since assignInnerViews looks up the
        // inflated children.
        LayoutInflater.from(context).inflate(VIEW_LAYOUT_ID, this, true)
        assignInnerViews()
        setupViews()
    }

    private fun setupViews() {
        // A reserved block under the tap wins; the range moves only when getReservedIntervalBy
        // returns null.
        containerFrame.onFramePointClickedListener = { x ->
            innerTimeRangeBar.getReservedIntervalBy(x)?.let {
                onRoomReservationSelected?.roomReservationIdSelected(it.roomReservationId)
            } ?: run {
                innerTimeRangeBar.moveRangeTo(x)
            }
        }
    }

    private fun assignInnerViews() {
        containerFrame = findViewById(R.id.container_frame)
        innerTimeRangeBar = findViewById(R.id.time_range_bar)
    }

    fun setAvailableIntervals(availables: List<RoomIndexAvailable>) {
        val availableDates = availables
            .map {
                // Zeroing in UTC keeps only the time of day, so 09:30 UTC on any date becomes
                // 34,200,000.
                DateTime(it.fromDateTime!!.time, DateTimeZone.UTC).withZeroDate() to
                        DateTime(it.toDateTime!!.time, DateTimeZone.UTC).withZeroDate()
            }
        // Every segment's flag is overwritten here, so reserved segments marked earlier become
        // available again; call this before setReservedIntervals. The comparisons are strict, so a
        // segment whose left border equals an interval's start stays unavailable.
        for (segment in innerTimeRangeBar.timeIntervalSegments) {
            val isSegmentAvailable = availableDates
                .any {
                    segment.leftTimeBorder.isAfter(it.first)
                            && segment.rightTimeBorder.isBefore(it.second)
                }
            segment.isAvailable = isSegmentAvailable
        }
        innerTimeRangeBar.requestLayout()
    }

    /**
     * Subtracting the start-of-day millis leaves the millis since midnight in this DateTime's own
     * zone, e.g. 14:15 gives 51,300,000.
     */
    private fun DateTime.withZeroDate(): Long =
        this.minus(this.withTimeAtStartOfDay().millis).millis


    fun setOnTimeRangeChangeListener(timeRangeChangeListener: TimeRangeChangeListener) {
        innerTimeRangeBar.onTimeRangeChangeListener = timeRangeChangeListener
    }

    fun plusMinInterval() {
        innerTimeRangeBar.plusSegment()
    }

    fun minusMinInterval() {
        innerTimeRangeBar.minusSegment()
    }

    fun release() {
        innerTimeRangeBar.release()
    }

    fun setInitialRange(startTime: DateTime, duration: Int) {
        innerTimeRangeBar.setInitialRange(startTime, duration)
        innerTimeRangeBar.enableRangeSelector()
        // The range is still applied when it overlaps unavailable segments; the bar only shows it
        // as incorrect.
        val isIntervalAvailable = isIntervalAvailable(startTime, duration)
        if (!isIntervalAvailable) {
            innerTimeRangeBar.showIncorrectSelection()
        }
    }

    fun setAppearance(color: Int) {
        appearanceColor = color
        innerTimeRangeBar.setAppearance(color)
        invalidate()
    }

    private fun isIntervalAvailable(startTime: DateTime, duration: Int): Boolean {
        val segments = innerTimeRangeBar.timeIntervalSegments
        val currSegmentIndex = segments
            .indexOfFirst {
                it.leftTimeBorder.millisOfDay().get() <= startTime.millisOfDay().get()
                        && it.rightTimeBorder.minusMillis(1).millisOfDay().get() >= startTime.millisOfDay().get()
            }
        if (currSegmentIndex == -1)
            // A start outside every segment is treated as available.
            return true
        // Each segment is taken as 15 units long, so a duration of 45 checks three segments from
        // the one holding the start. Durations under 15 check none, and the loop stops at the last
        // segment.
        val numIntervals = duration / 15
        for (i in currSegmentIndex until minOf(currSegmentIndex + numIntervals, segments.size)) {
            if (!segments[i].isAvailable)
                return false
        }
        return true
    }

    fun setReservedIntervals(reservations: List<RoomIndexReservation>) {
        for (segment in innerTimeRangeBar.timeIntervalSegments) {
            // Only sets segments unavailable, never back; unlike setAvailableIntervals the
            // comparison is inclusive, so a segment exactly matching a reservation counts.
            if (reservations.isSegmentReserved(segment))
                segment.isAvailable = false
        }

        // The list is rebuilt from scratch on each call, dropping earlier reservations.
        innerTimeRangeBar.reservedSegments.clear()
        innerTimeRangeBar.reservedSegments += reservations.map {
            val avatarIcon =
                DefaultAvatarDrawable.create(
                    appearanceColor,
                    it.hostFirstName,
                    it.hostLastName
                ).toBitmap(this.dip(25), this.dip(25))
            // Reservation times are zeroed to time of day before mapping to pixels.
            val start = innerTimeRangeBar
                .mapTimestampToPxPosition(it.fromDateTime!!.withZeroDate())
            val end = innerTimeRangeBar
                .mapTimestampToPxPosition(it.toDateTime!!.withZeroDate())
            BarReservedSegment(it.roomReservationUserId!!, start, end, avatarIcon,
                dip(25), dip(25)).apply {
                // The Glide load finishes asynchronously; until then the segment draws the
                // placeholder avatar, and the bar is invalidated to repaint it.
                GlideApp.with(this@RoomReservationView)
                        .asDrawable()
                        .load(it.hostImage)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                userIcon = resource.toBitmap(this@RoomReservationView.dip(25),
                                    this@RoomReservationView.dip(25))
                                innerTimeRangeBar.invalidate()
                            }
                        })
            }
        }
    }

    private fun List<RoomIndexReservation>.isSegmentReserved(barSegment: BarSegment): Boolean {
        for (item in this) {
            // A missing date becomes 0L. With both missing, only a segment whose left border is at
            // least 0 and right border is at most 0 is marked.
            val from = item.fromDateTime?.withZeroDate() ?: 0L
            val to = item.toDateTime?.withZeroDate() ?: 0L
            val segmentLeftTime = barSegment.leftTimeBorder.millis
            val segmentRightTime = barSegment.rightTimeBorder.millis
            if (segmentLeftTime >= from && segmentRightTime <= to) {
                return true
            }
        }
        return false
    }

    fun setReservedInterval(start: DateTime, end: DateTime) {
        for (segment in innerTimeRangeBar.timeIntervalSegments) {
            // Borders are compared as full DateTime values with strict bounds, and no reserved
            // block is added.
            if (segment.leftTimeBorder.isAfter(start) && segment.rightTimeBorder.isBefore(end)) {
                segment.isAvailable = false
            }
        }
    }

    fun scrollSelectionToViewCenter() {
        val width = this.measuredWidth
        // Puts the right edge of the selection at the horizontal middle of this view.
        this.smoothScrollTo((innerTimeRangeBar.getRightSelectionX() - width / 2).toInt(), 0)
    }

    fun setOnRoomReservationSelected(onRoomReservationSelected: OnRoomReservationSelected) {
        this.onRoomReservationSelected = onRoomReservationSelected
    }

    fun scrollToInitialPosition(isCurrentDay: Boolean) {
        if (isCurrentDay) {
            val now = DateTime.now()
            // On the current day, scrolling targets the first available section after the present
            // time rather than the first of the day.
            this.smoothScrollTo(innerTimeRangeBar.getFirstAvailableSectionXPositionAfter(now), 0)
        } else {
            this.smoothScrollTo(innerTimeRangeBar.getFirstAvailableSectionXPosition(), 0)
        }
    }
}
