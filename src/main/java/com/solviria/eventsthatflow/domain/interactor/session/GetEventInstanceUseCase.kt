/*
 * Loads one event instance for administration by its id from the seminar admin repository.
 */
package com.solviria.eventsthatflow.domain.interactor.session

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.event.EventInstanceAdminModel
import com.solviria.eventsthatflow.domain.repository.SeminarAdminRepository

import io.reactivex.Observable

class GetEventInstanceUseCase(
    executor: AppExecutors,
    private val seminarAdminRepository: SeminarAdminRepository
) : UseCase<EventInstanceAdminModel, GetEventInstanceUseCase.Params>(executor, true) {

    override fun buildUseCaseObservable(params: Params): Observable<EventInstanceAdminModel> {
        // The repository's Single is turned into an Observable to fit the UseCase contract. It
        // emits one instance and completes, or it fails.
        return seminarAdminRepository.getEventInstance(params.eventId).toObservable()
    }

    data class Params(
        val eventId: Long
    )
}
