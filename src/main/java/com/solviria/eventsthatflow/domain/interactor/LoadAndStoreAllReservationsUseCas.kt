package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import io.reactivex.Observable

/**
 * Loads the seminar location reservations for all rooms for the currently selected seminar.
 * The results are returned as a list.
 */

class LoadAndStoreAllReservationsUseCas (
        private val seminarLocationsRepository: SeminarLocationsRepository,
        private val seminarRepository: SeminarRepository,
        executor: AppExecutors)
    : UseCase<List<RoomReservationWithEditAllowed>, Unit>(executor) {

    /**
     * Each seminar id that is emitted triggers a fresh load and store. A load for an earlier
     * seminar is disposed when a new seminar id arrives, so only the current seminar's list is
     * emitted.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<RoomReservationWithEditAllowed>> {

        return seminarRepository
                .currentSeminarId()
                .switchMap { seminarLocationsRepository.loadAndStoreAllReservations(it) }
    }
}
