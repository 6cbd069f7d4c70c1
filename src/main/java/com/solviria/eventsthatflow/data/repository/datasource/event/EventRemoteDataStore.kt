/*
 * Fetches seminar events from the remote API and hands them downstream. getEvents also writes the
 * fresh data to the local StorIO database as a side step of the stream. getEvent loads a single
 * event. saveEvent chains two edit requests, using ids from the first response in the second.
 */
package com.solviria.eventsthatflow.data.repository.datasource.event

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.api.mapper.PreLoadEntityEventApiMapper
import com.solviria.eventsthatflow.data.api.model.EntityEventApi
import com.solviria.eventsthatflow.data.api.model.EventNewModelApi
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.entity.EventEntity
import io.reactivex.Observable
import io.reactivex.Single

class EventRemoteDataStore(
    private val seminarApiService: SeminarApiService,
    private val storIOSQLite: StorIOSQLite
) {
    /**
     * The response is mapped with the seminar's virtual flag. Inside the map, blocking deletes and
     * puts replace the local rows, then only the event list is emitted. A null returnValue or
     * reservation throws inside map, and the Observable delivers that as an error.
     */
    fun getEvents(
        seminarId: Long,
        isSeminarVirtual: Boolean
    ): Observable<List<EventEntity>> =
        seminarApiService.getPreLoadEntityEvents(seminarId)
            .map { it.returnValue!! }
            .map { PreLoadEntityEventApiMapper.map(it, isSeminarVirtual) }
            .map {
                // Replace the locally cached events and reservations with the fresh data
                storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder().table("events").build())
                    .prepare()
                    .executeAsBlocking()
                // Events and event-track relations are both cleared before the new events are put,
                // so old rows of either table do not survive a refresh.
                storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder().table("event_track_relations").build())
                    .prepare()
                    .executeAsBlocking()
                storIOSQLite.put()
                    .objects(it.eventEntity)
                    .prepare()
                    .executeAsBlocking()
                // Reservations are replaced the same way, after the events are written.
                storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder().table("reservation").build())
                    .prepare()
                    .executeAsBlocking()
                storIOSQLite.put()
                    .objects(it.reservation!!)
                    .prepare()
                    .executeAsBlocking()
                // Returns the whole mapped result so the next map can pick out eventEntity.
                return@map it
            }
            .map { it.eventEntity }

    /**
     * Unwraps the response to its event. A null returnValue fails the Single.
     */
    fun getEvent(
        eventId: Long
    ): Single<EntityEventApi> =
        seminarApiService.getEvent(eventId)
            .map { it.returnValue!! }
            .map { it.event }
            .doOnSuccess { it.toString() }

    fun saveEvent(
        newEvent: EventNewModelApi
    ): Single<Long> =
        seminarApiService.editEvent(
            seminarId = newEvent.seminarId,
            eventId = newEvent.eventId,
            EventInstanceID = newEvent.eventInstanceId,
            name = newEvent.title,
            date = newEvent.startTime,
            endDate = newEvent.endTime,
            trackIds = newEvent.trackIds
        )
            .flatMap {
                // Runs only after editEvent succeeds and receives its instance and event ids.
                // Those ids are passed as null when returnValue is missing. The Single yields -1
                // when this second response carries no id.
                seminarApiService.editEventInstance(
                    eventInstanceId = it.returnValue?.eventInstanceID,
                    startDate = newEvent.startTime,
                    endDate = newEvent.endTime,
                    usersIds = newEvent.attendeeIds,
                    eventId = it.returnValue?.eventID,
                    roomId = newEvent.roomId,
                    facilitatorsIds = newEvent.facilitatorIds,
                    subTitle = newEvent.subtitle
                )
                    .map { it.returnValue?.id ?: -1L }
            }
}
