/*
 * Helpers that turn schedule items into values for the screen: an ACTION_INSERT calendar intent
 * for an Event, the subscription action for an Event or SessionItem, and a time-range label. The
 * Event and SessionItem overloads repeat the same rules line for line, so a change to one must be
 * mirrored in the other.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import android.content.Intent
import android.provider.CalendarContract
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.SessionItem
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun Event.getExportToCalendarIntent(): Intent {
    val localTimeZone = TimeZone.getDefault()

    // Event times are shifted back by the device's zone offset before export
    val startDate = this.startDateTime
    // The offset is taken at each instant, so daylight saving is honoured. On a device at UTC+2, a
    // start stored as 12:00 UTC is exported as 10:00 UTC. A null start skips this and stays null.
    val startUtcDate = startDate?.time?.let { startTime ->
        DateTime(
            startTime - localTimeZone.getOffset(startTime),
            DateTimeZone.UTC
        )
    }
    val endDate = this.endDateTime
    val endUtcDate = endDate?.time?.let { endTime ->
        DateTime(
            endTime - localTimeZone.getOffset(endTime),
            DateTimeZone.UTC
        )
    }

    return Intent(Intent.ACTION_INSERT)
        .apply {
            // The begin and end extras are added only when the matching time is present.
            startUtcDate?.millis?.let { putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it) }
            endUtcDate?.millis?.let { putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
        }
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, this.name)
        .putExtra(CalendarContract.Events.DESCRIPTION, this.description)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, this.location)
        .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
}

fun Event.getUserSubscriptionAction(): EventUserSubscriptionActionState {
    // A missing seat count is treated as zero, so the item reads as full or wait-list unless the
    // user is already listed.
    val seatsLeft = this.seatsLeftCount ?: 0
    // Branch order matters: being on the waiting list wins over holding a seat. ADD is reached
    // only when the queue is not supported and seats remain. For example, supportWaitingQueue null
    // with 3 seats gives ADD, true with 3 seats gives REGISTER, and true with 0 seats gives
    // WAIT_LIST.
    return when {
        this.isUserInWaitingList == true -> EventUserSubscriptionActionState.ON_WAIT_LIST
        this.isUserInSeatsList == true -> EventUserSubscriptionActionState.REMOVE
        this.supportWaitingQueue != true && seatsLeft <= 0 -> EventUserSubscriptionActionState.FULL
        this.supportWaitingQueue == true && seatsLeft <= 0 -> EventUserSubscriptionActionState.WAIT_LIST
        this.supportWaitingQueue == true && seatsLeft > 0 -> EventUserSubscriptionActionState.REGISTER
        else -> EventUserSubscriptionActionState.ADD
    }
}

fun SessionItem.getUserSubscriptionAction(): EventUserSubscriptionActionState {
    val seatsLeft = this.seatsLeftCount ?: 0
    return when {
        this.isUserInWaitingList == true -> EventUserSubscriptionActionState.ON_WAIT_LIST
        this.isUserInSeatsList == true -> EventUserSubscriptionActionState.REMOVE
        this.supportWaitingQueue != true && seatsLeft <= 0 -> EventUserSubscriptionActionState.FULL
        this.supportWaitingQueue == true && seatsLeft <= 0 -> EventUserSubscriptionActionState.WAIT_LIST
        this.supportWaitingQueue == true && seatsLeft > 0 -> EventUserSubscriptionActionState.REGISTER
        else -> EventUserSubscriptionActionState.ADD
    }
}

fun Event.getFormattedTimePeriod(
    timeFormatPattern: String,
    displayTimeZone: DateTimeZone?
): String {
    val startDate = this.startDateTime
    // Times are formatted in UTC, and displayTimeZone only supplies the label. A null time becomes
    // the current instant, because Joda treats a null instant as now.
    val startUtcDate = DateTime(startDate?.time, DateTimeZone.UTC)
    val endDate = this.endDateTime
    val endUtcDate = DateTime(endDate?.time, DateTimeZone.UTC)

    val startTime = startUtcDate.toString(timeFormatPattern).toLowerCase(Locale.ENGLISH)
    val endTime = endUtcDate.toString(timeFormatPattern).toLowerCase(Locale.ENGLISH)
    // Always uses the daylight-saving short name and is empty for a null zone, which leaves a
    // trailing space. For example, pattern "h:mm a" yields "9:00 am - 10:30 am EDT", and equal
    // start and end collapse to "9:00 am EDT".
    val displayTimeZoneName = displayTimeZone?.toTimeZone()
        ?.getDisplayName(true, TimeZone.SHORT, Locale.ENGLISH)
        ?.toUpperCase(Locale.ENGLISH) ?: ""

    return when (startTime) {
        endTime -> "$startTime $displayTimeZoneName"
        else -> "$startTime - $endTime $displayTimeZoneName"
    }
}

fun SessionItem.getFormattedTimePeriod(
    timeFormatPattern: String,
    displayTimeZone: DateTimeZone?
): String {
    val startDate = this.startDateTime
    val startUtcDate = DateTime(startDate?.time, DateTimeZone.UTC)
    val endDate = this.endDateTime
    val endUtcDate = DateTime(endDate?.time, DateTimeZone.UTC)

    val startTime = startUtcDate.toString(timeFormatPattern).toLowerCase(Locale.ENGLISH)
    val endTime = endUtcDate.toString(timeFormatPattern).toLowerCase(Locale.ENGLISH)
    val displayTimeZoneName = displayTimeZone?.toTimeZone()
        ?.getDisplayName(true, TimeZone.SHORT, Locale.ENGLISH)
        ?.toUpperCase(Locale.ENGLISH) ?: ""

    return when (startTime) {
        endTime -> "$startTime $displayTimeZoneName"
        else -> "$startTime - $endTime $displayTimeZoneName"
    }
}
