/*
 * Mutable record pairing an attendee user id and a room reservation user id with a participation
 * status.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus

data class AttendeeSignInSyncQueueItem(
    var attendeeUserId: Long,
    var roomReservationUserId: Long,
    var status: RoomReservationParticipationStatus
)
