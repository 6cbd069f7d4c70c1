/*
 * Declares event access: lists and single events loaded under a RepositoryStrategy, filtering by
 * facilitator and track IDs, a one-shot remote read, saving, deleting and reservation status
 * updates.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.EventNewModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * interface to event repository
 *
 *
 */
interface EventRepository {
    /**
     * Creates a new default RepositoryStrategy when the strategy argument is omitted.
     */
    fun getEvents(
        seminarId: Long,
        strategy: RepositoryStrategy = RepositoryStrategy()
    ): Observable<List<Event>>

    fun getEventWithFilter(
        facilitatorIds: List<Long>,
        trackIds: List<Long>
    ): Observable<List<Event>>

    fun getEvent(
        eventId: Long,
        strategy: RepositoryStrategy = RepositoryStrategy()
    ): Observable<Event>

    fun getRemoteEvent(eventId: Long): Single<Event>

    /**
     * updateReservationStatus and deleteEvent return Unit, so callers get no stream through which
     * to observe completion or failure.
     */
    fun updateReservationStatus(status: String, eventId: Long)

    fun saveEvent(newEvent: EventNewModel): Single<Long>

    fun deleteEvent(eventId: Long)
}
