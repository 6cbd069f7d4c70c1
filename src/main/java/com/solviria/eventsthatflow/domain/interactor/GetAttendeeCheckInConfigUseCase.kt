/*
 * Fetches the check-in configuration for a room reservation. It resolves the current seminar id
 * first, then asks AttendeeCheckInConfigRepository for the configuration using that id, the
 * reservation user id and the event id.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.AttendeeCheckInConfig
import com.solviria.eventsthatflow.domain.repository.AttendeeCheckInConfigRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

/**
 * Get the data that is needed to check in the room reservation
 */
class GetAttendeeCheckInConfigUseCase(
        executor: AppExecutors,
        private val configRepository: AttendeeCheckInConfigRepository,
        private val seminarRepository: SeminarRepository)
    : UseCase<AttendeeCheckInConfig, GetAttendeeCheckInConfigUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<AttendeeCheckInConfig> {
        // The Params ids are forwarded as given. The config request cannot start until a seminar
        // id has been emitted.
        return seminarRepository.currentSeminarId()
                .flatMap { seminarId -> configRepository
                        .getAttendeeCheckInConfig(seminarId,
                                                  params.roomReservationUserId,
                                                  params.eventId) }
    }

    /**
     * Both ids are non-null Longs, so unlike the room search these Params have no optional fields.
     */
    class Params(val roomReservationUserId: Long, val eventId: Long)
}
