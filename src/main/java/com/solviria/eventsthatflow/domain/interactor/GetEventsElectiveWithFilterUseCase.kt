/*
 * Returns the elective events that match a search query. Each emitted list is re-sorted by start
 * time in ascending order.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.repository.EventElectiveRepository

import io.reactivex.Observable

class GetEventsElectiveWithFilterUseCase(
        executor: AppExecutors,
        private val eventElectiveRepository: EventElectiveRepository
) : UseCase<List<Event>, GetEventsElectiveWithFilterUseCase.Params>(executor) {

    /**
     * sortedBy builds a new list and keeps the repository order for events that have equal start
     * times.
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<Event>> =
            eventElectiveRepository.getEventWithFilter(params.searchQuery)
                    .map { list -> list.sortedBy { event -> event.startDateTime } }

    class Params(val searchQuery: String)
}
