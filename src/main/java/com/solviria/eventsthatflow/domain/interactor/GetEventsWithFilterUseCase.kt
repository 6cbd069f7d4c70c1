/*
 * Streams the events that match sets of facilitator and track ids, sorted by start time. A result
 * is passed on only when it differs from the previous one.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.util.toObservableList
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.repository.EventRepository

import io.reactivex.Observable

class GetEventsWithFilterUseCase(
        executor: AppExecutors,
        private val eventRepository: EventRepository
) : UseCase<List<Event>, GetEventsWithFilterUseCase.Params>(executor) {

    /**
     * The sets are copied into ArrayLists for the repository. switchMap drops the previous inner
     * stream when a newer list arrives, and distinctUntilChanged compares results with equals.
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<Event>> =
            eventRepository.getEventWithFilter(ArrayList(params.facilitatorsIds), ArrayList(params.trackIds))
                    .switchMap { list -> list.sortedBy { event -> event.startDateTime }.toObservableList() }
                    .distinctUntilChanged()

    class Params(
            val facilitatorsIds: Set<Long>,
            val trackIds: Set<Long>
    )
}
