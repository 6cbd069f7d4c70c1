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
     * Each seminar id that is emitted triggers a fresh load and store. The reservation lists for
     * successive seminars are merged, so a slow earlier load can emit after the current seminar's
     * list.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<RoomReservationWithEditAllowed>> {

        return seminarRepository
                .currentSeminarId()
                .flatMap { seminarLocationsRepository.loadAndStoreAllReservations(it) }
    }
}
