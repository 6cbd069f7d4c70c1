/*
 * Queues an attendee for sign-in locally and then records their participation status. The two
 * repository calls are chained so the status update runs only after the queue insert reports
 * success.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.repository.AttendeeSignInQueueRepository

import io.reactivex.Observable

class AddAttendeeToSignInQueueUseCase(
    executor: AppExecutors,
    private val repository: AttendeeSignInQueueRepository
) : UseCase<Boolean, AddAttendeeToSignInQueueUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return repository.addAttendeeToLocalQueue(
            params.attendeeUserId,
            params.roomReservationUserId,
            params.status
        ).flatMap {
            // The status update's own Boolean becomes the result, so true means both steps
            // succeeded.
            if (it) {
                repository.updateAttendeeParticipationStatusLocal(
                    params.attendeeUserId,
                    params.roomReservationUserId,
                    params.status
                )
            } else {
                // A failed insert skips the status update and still emits a single false value
                // rather than an error.
                Observable.just(false)
            }
        }
    }

    class Params(
        val attendeeUserId: Long,
        val roomReservationUserId: Long,
        val status: RoomReservationParticipationStatus
    )
}
