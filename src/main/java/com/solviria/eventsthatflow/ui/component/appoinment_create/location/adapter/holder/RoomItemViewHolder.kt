/*
 * Binds one room row of the appointment location list: image, name, seat text, a capacity warning,
 * and a RoomReservationView time bar filled with the room's available and reserved intervals. The
 * holder registers itself as the bar's TimeRangeChangeListener, so each range change goes through
 * onIntervalChangeListener into resultInterval, the start and end labels, and the external
 * callback. The reservation controls stay hidden until expand runs, which happens on a range
 * change, on a foreground tap when a suggestion exists, or when bind finds a stored interval.
 * release collapses the controls again, and the plus and minus buttons step the bar's selection.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AppointmentRoom
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AppointmentRoomSelectedInterval
import com.solviria.eventsthatflow.ui.widget.timebar.OnRoomReservationSelected
import com.solviria.eventsthatflow.ui.widget.timebar.RoomReservationView
import com.solviria.eventsthatflow.ui.widget.timebar.TimeRangeChangeListener
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class RoomItemViewHolder(
        itemView: View,
        @ColorInt appearance: Int,
        private val onSelectedIntervalChangeListener: (DateTime, DateTime) -> Unit,
        private val onViewSelectedListener: (RoomItemViewHolder) -> Unit,
        private val onRoomReservationSelected: OnRoomReservationSelected
) : RecyclerView.ViewHolder(itemView), TimeRangeChangeListener, ClosableView {

    private val errorContainer: ViewGroup = itemView.findViewById(R.id.error_container)
    private val errorTextView: TextView = itemView.findViewById(R.id.text_error)

    private val image: ImageView = itemView.findViewById(R.id.image_room)
    private val roomName: TextView = itemView.findViewById(R.id.text_room_name)
    private val roomSeats: TextView = itemView.findViewById(R.id.text_seats_count)

    private val foregroundView: View = itemView.findViewById(R.id.view_foreground)
    private val controlsContainer: View = itemView.findViewById(R.id.view_reservation_controls_container)
    private val btnPlus: ImageButton = itemView.findViewById(R.id.image_button_plus)
    private val btnMinus: ImageButton = itemView.findViewById(R.id.image_button_minus)
    private val textReservationInterval: TextView = itemView.findViewById(R.id.text_time_interval)
    private val textStartEndReservationTime: TextView = itemView.findViewById(R.id.text_start_end_time)
    private val timeBar: RoomReservationView = itemView.findViewById(R.id.view_room_reservation)

    /**
     * Public, unlike the other views, so code outside the holder can reach the reservation button;
     * init tints its background with appearance.
     */
    val btnReservation: Button = itemView.findViewById(R.id.button_reservation)

    /**
     * Latest selected range. It starts as now to now and is changed in place on each bar change
     * rather than replaced, so anyone holding this object sees the updates.
     */
    val resultInterval = AppointmentRoomSelectedInterval(DateTime.now(), DateTime.now())

    init {
        // One oval outline drawable, stroked in the appearance color, is set as the background of
        // both step buttons.
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(getDip(1.5f), appearance)
        }
        // After these calls the bar reports range changes to this holder and sends reservation
        // taps straight to the supplied listener.
        timeBar.setOnTimeRangeChangeListener(this)
        timeBar.setOnRoomReservationSelected(onRoomReservationSelected)

        timeBar.setAppearance(appearance)
        btnPlus.run {
            background = drawable
            setOnClickListener {
                timeBar.plusMinInterval()
            }
            setColorFilter(appearance)
        }
        btnMinus.run {
            background = drawable
            setOnClickListener {
                timeBar.minusMinInterval()
            }
            setColorFilter(appearance)
        }
        btnReservation.setBackgroundColor(appearance)
    }

    fun bind(item: AppointmentRoom, appointmentMembersCount: Int, suggestSelection: AppointmentRoomSelectedInterval?) {
        Glide.with(itemView.context).load(item.roomImageUrl).into(image)
        roomName.text = item.roomName
        // Seat text shows only for a positive count: 8 seats with AV gives 8, the seats string,
        // then the AV string. A count of zero or less hides the text.
        if (item.numberOfSeats > 0) {
            roomSeats.show()
            val seatsAmountText = StringBuilder()
            seatsAmountText.append(item.numberOfSeats).append(" ").append(itemView.context.getString(R.string.seats))
            if (item.avAvailable)
                seatsAmountText.append(" ").append(itemView.context.getString(R.string.av_available_with_line))
            roomSeats.text = seatsAmountText.toString()
        } else {
            roomSeats.hide()
        }

        // Warns when the room has a known capacity that is too small: 4 seats and 6 invitees gives
        // 4 in 1..5, so the error shows; 0 seats or 6 seats does not. With 1 or fewer invitees the
        // range is empty.
        if (item.numberOfSeats in 1..(appointmentMembersCount - 1)) {
            errorTextView.text = itemView.context.getString(R.string.room_cannot_accommodate_the_number_of_selected_invitees, appointmentMembersCount.toString())
            errorContainer.show()
        } else {
            errorContainer.gone()
        }
        timeBar.setAvailableIntervals(item.availables)
        timeBar.setReservedIntervals(item.reservations)

        // When the room's date is today, the span from midnight UTC to now is passed to the bar as
        // reserved.
        val currentDateTime = DateTime.now(DateTimeZone.UTC)
        if (item.roomForDate.withTimeAtStartOfDay().millis == currentDateTime.withTimeAtStartOfDay().millis)
            timeBar.setReservedInterval(currentDateTime.withTimeAtStartOfDay(), currentDateTime)

        // A suggestion applies only when the foreground is tapped. Its length is the minute-of-day
        // difference, e.g. 10:00 to 11:30 gives 690 - 600 = 90. Without a suggestion, any listener
        // left from an earlier bind is cleared.
        if (suggestSelection != null) {
            foregroundView.setOnClickListener {
                timeBar.setInitialRange(suggestSelection.selectedFromTime,
                        suggestSelection.selectedToTime.minuteOfDay - suggestSelection.selectedFromTime.minuteOfDay)
                expand()
                timeBar.scrollSelectionToViewCenter()
            }
        } else {
            foregroundView.setOnClickListener(null)
        }

        // The bar work is posted, so it runs later on the UI thread rather than during bind. A
        // stored selection restores its range and opens the controls; otherwise the bar scrolls to
        // its initial position, told whether the date is today.
        if (item.selectedInterval != null) {
            itemView.post {
                timeBar.run {
                    setInitialRange(item.selectedInterval?.selectedFromTime!!,
                            item.selectedInterval?.selectedToTime!!.minuteOfDay - item.selectedInterval?.selectedFromTime!!.minuteOfDay)
                    scrollSelectionToViewCenter()
                    expand()
                }
            }
        } else {
            itemView.post {
                timeBar.scrollToInitialPosition(isCurrentDay(item.roomForDate))
            }
        }
    }

    private fun isCurrentDay(data: DateTime): Boolean {
        val currentDateTime = DateTime.now(DateTimeZone.UTC)
        return data.withTimeAtStartOfDay().millis == currentDateTime.withTimeAtStartOfDay().millis
    }

    /**
     * Order: store the range, open the controls if closed, refresh the labels, notify the owner,
     * then recenter.
     */
    override fun onIntervalChangeListener(leftTime: DateTime, rightTime: DateTime) {
        resultInterval.selectedFromTime = leftTime
        resultInterval.selectedToTime = rightTime
        expand()
        changeStartEndInfo(leftTime, rightTime)
        onSelectedIntervalChangeListener(leftTime, rightTime)
        timeBar.scrollSelectionToViewCenter()
    }

    /**
     * The listener fires only on the change from hidden to shown, so repeated range changes on an
     * open row don't notify it again.
     */
    private fun expand() {
        if (!controlsContainer.isShown) {
            controlsContainer.show()
            itemView.requestLayout()
            onViewSelectedListener(this)
        }
    }

    private fun changeStartEndInfo(startTime: DateTime, endTime: DateTime) {
        // Duration comes from minute-of-day, e.g. 09:15 to 10:00 gives 600 - 555 = 45, shown as 45
        // minutes; the times print in the 09:15 AM style.
        val durationMinutes = endTime.minuteOfDay().get() - startTime.minuteOfDay().get()
        val timeStart = startTime.toString("hh:mm aa")
        // A pattern with no letters formats to itself, which yields the literal separator.
        val timeSeparator = startTime.toString(" - ")
        val timeEnd = endTime.toString("hh:mm aa")
        textReservationInterval.text = StringBuilder().append(durationMinutes).append(" minutes")
        textStartEndReservationTime.text = StringBuilder().append(timeStart).append(timeSeparator).append(timeEnd)
    }

    /**
     * Resets the bar and collapses the controls, undoing expand so the next expansion notifies the
     * listener again.
     */
    override fun release() {
        timeBar.release()
        controlsContainer.goneIfNeeded()
        itemView.requestLayout()
    }
}
