/*
 * Pairs an optional draft with an optional saved reservation, plus an optional current-user flag
 * and invite list.
 */
package com.solviria.eventsthatflow.domain.model.appointment

data class RoomReservationItemCombinedModel(
    val draftReservation: RoomReservationDraftModel?,
    val reservation: RoomReservationModel?,
    val forCurrentUser: Boolean? = null,
    val requestInvites: List<AttendeeRequestInviteUserModel>? = null,
)
