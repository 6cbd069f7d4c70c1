/*
 * Returns a new list of three statuses, confirmed, pending and planned, leaving out the cancelled
 * and declined entries found in AllStatuses.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus

private object DefaultSelectedStatuses : () -> List<RoomReservationUserStatus> {

    override fun invoke() = listOf(
        RoomReservationUserStatus.CONFIRMED,
        RoomReservationUserStatus.PENDING,
        RoomReservationUserStatus.PLANNED
    )
}
