/*
 * Saves a draft room reservation through the seminar locations repository and exposes the outcome
 * as the Observable the UseCase base expects.
 */
package com.solviria.eventsthatflow.domain.interactor.reservation

import com.solviria.eventsthatflow.data.api.request.RoomReservationDraftEditModelArgs
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.SaveSuccess
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository

import io.reactivex.Observable

class SaveDraftReservationUseCase(
    appExecutors: AppExecutors,
    private val seminarLocationsRepository: SeminarLocationsRepository
) : UseCase<SaveSuccess, RoomReservationDraftEditModelArgs>(appExecutors) {

    /**
     * The params go to the repository as they are, with no validation or mapping here.
     */
    override fun buildUseCaseObservable(params: RoomReservationDraftEditModelArgs): Observable<SaveSuccess> {
        return seminarLocationsRepository.registerNewDraftReservation(params).toObservable()
    }
}
