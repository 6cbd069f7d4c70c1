package com.solviria.eventsthatflow.domain.model

import java.io.File

/**
 * Marks an attendee of an appointment with a participation status (e.g. checked in), with the
 * signature image and the opt-in/out answer when the attendee signed in.
 */
data class RoomReservationUpdateParticipationStatusArgs(
    val roomReservationUserId: Long,
    val attendeeUserId: Long,
    val participationStatus: Int,
    val signatureFile: File? = null,
    val optInOutType: Int? = null
)
