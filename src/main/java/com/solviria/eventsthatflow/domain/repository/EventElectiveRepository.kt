package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.entity.EventElectiveItemEntity
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.Event
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * interface to event repository
 *
 */
interface EventElectiveRepository {
    /**
     * Get List of events depend on seminar Id
     * @param seminarId Id of the current Seminar
     * @param repositoryStrategy Uses for specifying how to load data
     * @return returns the list of events
     */
    fun getAllEvents(
        seminarId: Long,
        fromDate: DateTime? = null,
        toDate: DateTime? = null,
        repositoryStrategy: RepositoryStrategy
    ): Observable<List<Event>>

    /**
     * Get List of Elective Events for passed track id
     * @param seminarId Id of the current Seminar
     * @param trackId Id of Track to filter events based on
     * @return returns the list of Elective Events
     */
    fun getByTrack(seminarId: Long, trackId: Long): Observable<List<Event>>

    /**
     * Get Event details for passed Event Id
     * @param eventId Id of event
     * @param repositoryStrategy Uses for specifying how to load data
     * @return returns the Event
     */
    fun getFullEventById(
        eventId: Long,
        repositoryStrategy: RepositoryStrategy = RepositoryStrategy()
    ): Observable<Event>

    /**
     * Get Simple Event nullable for passed Event Id
     * @param eventId Id of event
     * @return returns nullable the Event
     */
    fun getSimpleEventById(eventId: Long): Maybe<Event>


    /**
     * Matches events by free text, unlike EventRepository's filter by id lists.
     */
    fun getEventWithFilter(searchQuery: String): Observable<List<Event>>

    /**
     * toWaitList chooses between registering and joining the wait list.
     */
    fun register(eventId: Long, toWaitList: Boolean): Single<EventElectiveItemEntity>

    fun unregister(eventId: Long): Single<EventElectiveItemEntity>
}
