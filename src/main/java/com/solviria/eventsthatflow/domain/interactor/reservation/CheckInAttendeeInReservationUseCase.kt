/*
 * Sends a participation status update for a room reservation to its repository and reduces the
 * result to a one-shot Unit signal, subscribing on the IO scheduler.
 */
package com.solviria.eventsthatflow.domain.interactor.reservation

import com.solviria.eventsthatflow.domain.model.RoomReservationUpdateParticipationStatusArgs
import com.solviria.eventsthatflow.domain.repository.UpdateRoomReservationParticipationStatusRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CheckInAttendeeInReservationUseCase @Inject constructor(
    private val updateRoomReservationParticipationStatusRepository: UpdateRoomReservationParticipationStatusRepository
) {
    /**
     * singleOrError turns the repository stream into a Single: exactly one item succeeds, while an
     * empty stream or a second item fails; map then drops the value.
     */
    fun react(params: RoomReservationUpdateParticipationStatusArgs): Single<Unit> =
        updateRoomReservationParticipationStatusRepository.updateRoomReservationParticipationStatus(
            params
        ).singleOrError()
            .map { }
            .subscribeOn(Schedulers.io())
}
