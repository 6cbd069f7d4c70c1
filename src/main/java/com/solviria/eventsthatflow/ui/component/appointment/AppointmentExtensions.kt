/*
 * Extension functions that turn a room reservation into what the appointment screens and calendar
 * export use: a location, attendees, details, online meeting data, the host, and permission
 * checks. The builders read roomReservationUser and room, and many fields are unwrapped with !!,
 * so missing data throws instead of giving a partial result. The exceptions are
 * createAppointmentLocation and createAppointmentOnlineMeetingData, which return null, and
 * createAppointmentUsersList, which returns an empty list. Dates become Joda DateTime values in
 * UTC. The permission checks compare a user id with the reservation's user and creator ids.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import android.content.Intent
import android.provider.CalendarContract

import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailTopic
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailType
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Duration
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Drafts, or reservations without a room or roomReservationUser, give null. Otherwise the date
 * field is the start cut to midnight UTC, so a 14:30 UTC start gives that day's 00:00 UTC millis,
 * while from and to keep the exact instants. A null roomId, start date or end date throws.
 */
fun RoomReservationWithEditAllowed.createAppointmentLocation(): Location? {
    if (type == RoomReservationType.DRAFT) return null

    if (room != null && roomReservationUser != null) {
        return Location(
            roomId = room!!.roomId!!,
            reservationDateTimestamp = DateTime(roomReservationUser!!.startDate!!.time, DateTimeZone.UTC).withTimeAtStartOfDay().millis,
            reservationFromTimestamp = DateTime(roomReservationUser!!.startDate!!.time, DateTimeZone.UTC).millis,
            reservationToTimestamp = DateTime(roomReservationUser!!.endDate!!.time, DateTimeZone.UTC).millis,
            roomName = room!!.roomNameOnRental ?: "",
            roomSeatsCount = room!!.numberOfSeats ?: 0,
            isAvAvailable = room!!.avAvailable ?: false
        )
    }

    return null
}

fun RoomReservationWithEditAllowed.createAppointmentUsersList(): List<SeminarUser> {
    if (roomReservationUser != null) {
        // Each attendee becomes one SeminarUser in the same order, and an attendee with a null
        // userId throws.
        return roomReservationUser!!.attendees.map { attendee ->
            SeminarUser(
                userId = attendee.userId!!,
                firstName = attendee.firstName,
                lastName = attendee.lastName,
                email = attendee.email,
                icon = attendee.iconPath,
                position = attendee.position,
                fullName = attendee.fullName
            ).apply {
                isCustomer = attendee.isCustomer
                isRequired = attendee.required
            }
        }
    }
    return listOf()
}

/**
 * Throws when roomReservationUser or appointmentName is null, when any opportunity lacks its id,
 * name or createdDate, or when any topic lacks a name.
 */
fun RoomReservationWithEditAllowed.createAppointmentDetails(): Detail {
    var startAt: DateTime? = null
    var endAt: DateTime? = null

    if (roomReservationUser!!.startDate != null) {
        startAt = DateTime(roomReservationUser!!.startDate!!.time, DateTimeZone.UTC)
    }

    if (roomReservationUser!!.endDate != null) {
        endAt = DateTime(roomReservationUser!!.endDate!!.time, DateTimeZone.UTC)
    }

    // The span is in whole seconds, so 10:00 to 11:30 gives 5400. A missing side or equal instants
    // give null, which leads to the 30-minute fallback of 1800 seconds.
    val duration: Duration? = if (startAt != null && endAt != null && startAt.millis != endAt.millis) {
        Duration(((endAt.millis - startAt.millis) / 1000).toInt())
    } else {
        null
    }

    return Detail(
        name = roomReservationUser!!.appointmentName!!,
        // Falls back to 30 minutes when no time span is known
        duration = duration ?: Duration(30 * 60),
        time = startAt,
        objectives = ArrayList(roomReservationUser!!.seminarOpportunities.map { appointmentType ->
            DetailType(
                seminarOpportunityID = appointmentType.seminarOpportunityId!!,
                0,
                name = appointmentType.name!!,
                date = DateParameter(appointmentType.createdDate!!).toString(),
                image = appointmentType.imagePath
            )
        }),
        topics = ArrayList(roomReservationUser!!.topics.map { it ->
            DetailTopic(
                reservationTopicID = it.reservationTopicID,
                name = it.name!!
            )
        })
    ).apply {
        // True when both instants match, and also when both are null, since null equals null; if
        // only one side is null it is false.
        isNoTime = startAt?.millis == endAt?.millis
    }
}

fun RoomReservationWithEditAllowed.createAppointmentOnlineMeetingData(): OnlineMeetingData? {
    // Only a non-null URL yields data; the details default to empty text and the type to DISABLED.
    return if (roomReservationUser?.teleconferenceUrl != null)
        OnlineMeetingData(
            link = roomReservationUser!!.teleconferenceUrl!!,
            info = roomReservationUser!!.teleconferenceDetails ?: "",
            type = roomReservationUser!!.teleconferenceType ?: TeleconferenceEntityTypes.DISABLED
        )
    else null
}

fun RoomReservationWithEditAllowed.isUserInAttendee(): Boolean {
    val userId = AuthUtils.getUserId()

    // With no roomReservationUser, or a null attendees list, the answer is false, and attendees
    // with a null userId never match.
    val reservationUser = roomReservationUser ?: return false

    return reservationUser.attendees?.any { it.userId != null && userId == it.userId } ?: false
}

fun RoomReservationWithEditAllowed.isUserCreatorOrHost(): Boolean {
    val userId = AuthUtils.getUserId()
    return userId == creator?.id || userId == user?.id
}

/**
 * Throws if creator is null; company is set on the built user after construction.
 */
fun RoomReservationWithEditAllowed.createAppointmentHostUser(): SeminarUser {
    return SeminarUser(
        userId = creator!!.id,
        firstName = creator!!.firstName,
        lastName = creator!!.lastName,
        email = creator!!.email,
        icon = creator!!.iconPath,
        position = creator!!.position,
        fullName = creator!!.fullName
    ).apply {
        company = creator!!.company
    }
}

fun RoomReservationWithEditAllowed.isUserHaveAddPersonPermission(userId: Long?): Boolean {
    // A null userId also matches when user or creator is missing or has a null id, because the
    // safe calls then give null.
    return (user?.id == userId || creator?.id == userId)
}

/**
 * The user can always cancel; the creator can cancel only while the status is not CANCELLED.
 */
fun RoomReservationWithEditAllowed.isUserHaveCancelAppointmentPermission(userId: Long?): Boolean {
    return (
        user?.id == userId ||
            (
                creator?.id == userId &&
                    roomReservationUser?.status != RoomReservationUserStatus.CANCELLED
                )
        )
}

/**
 * Same test as isUserHaveAddPersonPermission.
 */
fun RoomReservationWithEditAllowed.isUserSchedulerOrOrganizer(userId: Long?): Boolean {
    return (user?.id == userId || creator?.id == userId)
}

/**
 * Joins the URL and the details with a blank line, so "U" and "D" give "U\n\nD". With neither
 * present the result is an empty string.
 */
fun RoomReservationWithEditAllowed.createExportDescription(): String {
    val result = StringBuilder()

    roomReservationUser?.teleconferenceUrl?.also {
        result.append(it)
    }

    roomReservationUser?.teleconferenceDetails?.also {
        // The blank check stops a leading separator when there is no URL.
        if (result.isNotBlank()) {
            result.append("\n\n")
        }
        result.append(it)
    }

    return result.toString()
}

/**
 * Builds an ACTION_INSERT intent for the calendar provider with title, location, busy availability
 * and description; it throws if roomReservationUser or appointmentName is null.
 */
fun RoomReservationWithEditAllowed.createExportToCalendarIntent(): Intent {
    val intent = Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, roomReservationUser!!.appointmentName!!)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, room?.roomNameOnRental)
        .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        .putExtra(CalendarContract.Events.DESCRIPTION, createExportDescription())

    // Reads startDateUTC and endDateUTC rather than startDate and endDate, and each time is added
    // only when present. A UTC Calendar set from a Date keeps that Date's epoch millis, so the
    // zone does not change timeInMillis.
    roomReservationUser!!.startDateUTC?.also {
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                .apply { time = it }.timeInMillis
        )
    }
    roomReservationUser!!.endDateUTC?.also {
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME,
            Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                .apply { time = it }.timeInMillis
        )
    }

    return intent
}

/**
 * Start and end are DateTime values in UTC, formatted as lowercase 12-hour times such as "9:05
 * am". The label is the short daylight-time name of displayTimeZone in upper case, or empty text
 * when the zone is null.
 */
fun RoomReservationWithEditAllowed.getFormattedTimePeriod(displayTimeZone: DateTimeZone?): String {
    val startTime = roomReservationUser
        ?.startDate
        ?.let { DateTime(it.time, DateTimeZone.UTC) }

    val endTime = roomReservationUser
        ?.endDate
        ?.let { DateTime(it.time, DateTimeZone.UTC) }

    val displayTimeZoneName = displayTimeZone
        ?.toTimeZone()
        ?.getDisplayName(true, TimeZone.SHORT, Locale.ENGLISH)
        ?.uppercase(Locale.ENGLISH) ?: ""

    val startTimeString = startTime
        ?.toString("h:mm a", Locale.ENGLISH)
        ?.lowercase(Locale.ENGLISH) ?: ""

    val endTimeString = endTime
        ?.toString("h:mm a", Locale.ENGLISH)
        ?.lowercase(Locale.ENGLISH) ?: ""

    // A missing side shows as "*", so a start-only value gives "9:05 am LABEL - *". Neither side
    // gives an empty string, and a null zone leaves a trailing space after the time.
    return when {
        startTime != null && endTime != null -> "$startTimeString - $endTimeString $displayTimeZoneName"
        startTime != null -> "$startTimeString $displayTimeZoneName - *"
        endTime != null -> "* - $endTimeString $displayTimeZoneName"
        else -> ""
    }
}
