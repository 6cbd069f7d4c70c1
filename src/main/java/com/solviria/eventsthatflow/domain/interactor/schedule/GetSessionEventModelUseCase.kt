/*
 * Loads a single event model, choosing the elective or the common repository from the request
 * parameters and returning that repository's stream as the use case's result.
 */
package com.solviria.eventsthatflow.domain.interactor.schedule

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.repository.EventElectiveRepository
import com.solviria.eventsthatflow.domain.repository.EventRepository

import io.reactivex.Observable

class GetSessionEventModelUseCase(
        appExecutors: AppExecutors,
        private val eventRepository: EventRepository,
        private val eventElectiveRepository: EventElectiveRepository
) : UseCase<Event, GetSessionEventModelUseCase.Params>(appExecutors, true) {

    /**
     * isElective alone picks the source, and eventId and repositoryStrategy are forwarded
     * unchanged to either repository.
     */
    override fun buildUseCaseObservable(params: Params): Observable<Event> {
        return if (params.isElective) getElectiveEvent(params) else getCommonEvent(params)
    }

    private fun getCommonEvent(params: Params): Observable<Event> {
        return eventRepository.getEvent(params.eventId, params.repositoryStrategy)
    }

    private fun getElectiveEvent(params: Params): Observable<Event> {
        return eventElectiveRepository.getFullEventById(params.eventId, params.repositoryStrategy).doOnNext {
        }
    }

    /**
     * Copies the seven seat, waiting-list and schedule fields from simpleEventModel onto target,
     * which changes target itself. It returns that same instance and leaves every other target
     * field as it was.
     */
    private fun applyElectiveFields(target: Event, simpleEventModel: Event): Event {
        with(simpleEventModel) {
            target.waitingCount = waitingCount
            target.isUserInSeatsList = isUserInSeatsList
            target.isUserInWaitingList = isUserInWaitingList
            target.supportWaitingQueue = supportWaitingQueue
            target.startDateTime = startDateTime
            target.endDateTime = endDateTime
            target.seatsLeftCount = seatsLeftCount
        }
        return target
    }

    /**
     * When omitted, repositoryStrategy is a new RepositoryStrategy() built for each Params
     * instance.
     */
    data class Params(val eventId: Long, val isElective: Boolean, val repositoryStrategy: RepositoryStrategy = RepositoryStrategy())
}
