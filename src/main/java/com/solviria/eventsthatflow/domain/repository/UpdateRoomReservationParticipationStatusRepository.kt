/*
 * Updates a room reservation participation status from one args object and reports the outcome as
 * a Boolean Observable.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.RoomReservationUpdateParticipationStatusArgs

import io.reactivex.Observable

interface UpdateRoomReservationParticipationStatusRepository {
    fun updateRoomReservationParticipationStatus(args: RoomReservationUpdateParticipationStatusArgs): Observable<Boolean>
}
