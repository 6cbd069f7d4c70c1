/*
 * Resolves the current seminar id and then loads that seminar's room reservations from the
 * location repository. The forCurrentUser flag narrows the lookup. Every id emitted starts its own
 * reservation query, and their results are merged into one stream.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import io.reactivex.Observable

class GetReservationsFromLocalUseCase(private val seminarLocationsRepository: SeminarLocationsRepository,
                                      private val seminarRepository: SeminarRepository,
                                      executor: AppExecutors)
    : UseCase<List<RoomReservationWithEditAllowed>, GetReservationsFromLocalUseCase.Params>(executor) {

    class Params(val forCurrentUser : Boolean)

    override fun buildUseCaseObservable(params: Params): Observable<List<RoomReservationWithEditAllowed>> {
        /**
         * flatMap does not cancel earlier queries, so results for an old id can still arrive after
         * a new id is emitted.
         */
        return seminarRepository.currentSeminarId().flatMap {
            return@flatMap seminarLocationsRepository.getReservations(it, params.forCurrentUser)
        }
    }

}
