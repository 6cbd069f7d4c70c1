/*
 * Supplies five reservation user statuses through a private function object.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus

private object AllStatuses : () -> List<RoomReservationUserStatus> {

    /**
     * Each call builds a new read-only list in the order cancelled, confirmed, pending, declined,
     * planned.
     */
    override fun invoke() = listOf(
        RoomReservationUserStatus.CANCELLED,
        RoomReservationUserStatus.CONFIRMED,
        RoomReservationUserStatus.PENDING,
        RoomReservationUserStatus.DECLINED,
        RoomReservationUserStatus.PLANNED
    )
}
