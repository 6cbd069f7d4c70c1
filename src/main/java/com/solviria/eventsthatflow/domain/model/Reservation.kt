package com.solviria.eventsthatflow.domain.model

/**
 * The appointment behind a schedule entry.
 */
data class Reservation(
    val roomReservationUserID: Long,
    val eventID: Long,
    val attendeesCount: Int,
    val ownerUser: SeminarUser?,
    val userAttendeeRequired: Boolean
)
