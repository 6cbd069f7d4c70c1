/*
 * Serves event data by combining a local store with a remote store. Most reads hand both sources
 * to a caller-supplied RepositoryStrategy, which decides how the two streams are merged. The
 * results are mapped to domain Events, and repeated equal emissions are dropped. Remote
 * single-event fetches are saved locally before they are emitted. New events are sent only to the
 * remote store, while deletes and reservation updates touch only the local store.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.EventApiMapper
import com.solviria.eventsthatflow.data.entity.mapper.EventDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.event.EventLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.event.EventRemoteDataStore
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.EventNewModel
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable
import io.reactivex.Single

class EventDataRepository(
        private val localDataStore: EventLocalDataStore,
        private val remoteDataStore: EventRemoteDataStore
) : EventRepository {

    /**
     * A network error becomes an empty list. Empty lists from either source are then filtered out,
     * so a failed fetch is silent. If neither source emits, defaultIfEmpty still emits one empty
     * list.
     */
    override fun getEvents(seminarId: Long, strategy: RepositoryStrategy): Observable<List<Event>> {
        val isVirtual = isSeminarVirtualMode()
        val disk = localDataStore.getEvents()
                .toObservable()
                .filter { it.isNotEmpty() }
        val network = remoteDataStore.getEvents(seminarId, isVirtual)
                .onErrorReturn { emptyList() }
                .filter { it.isNotEmpty() }

        // This changes the strategy object the caller passed in, so the setting stays on that
        // instance after the call.
        strategy.delayError = true

        return strategy.toObservable(disk, network)
                .defaultIfEmpty(emptyList())
                .map { EventDataMapper.transformList(it) }
                .distinctUntilChanged()
    }

    override fun getEvent(eventId: Long, strategy: RepositoryStrategy): Observable<Event> {
        val isVirtual = isSeminarVirtualMode()
        val disk = localDataStore.getEvent(eventId)
                .toObservable()
                .doOnNext { it.toString() }

        // The fetched event is saved locally and the saved value is emitted, so both sources give
        // the strategy the same type.
        val network = remoteDataStore.getEvent(eventId)
                .map { EventApiMapper.transform(it, isVirtual) }
                .flatMap { localDataStore.saveEventAndReturn(it) }
                .toObservable()
                .doOnNext { it.toString() }

        strategy.delayError = true

        return strategy.toObservable(disk, network)
                .map { EventDataMapper.transform(it) }
                .distinctUntilChanged()
                .doOnNext { it.toString() }

    }

    /**
     * This bypasses the strategy, so remote errors reach the subscriber instead of being
     * swallowed.
     */
    override fun getRemoteEvent(eventId: Long): Single<Event> {
        val isVirtual = isSeminarVirtualMode()
        return remoteDataStore.getEvent(eventId)
                .map { EventApiMapper.transform(it, isVirtual) }
                .flatMap { localDataStore.saveEventAndReturn(it) }
                .map { EventDataMapper.transform(it) }
    }

    override fun getEventWithFilter(facilitatorIds: List<Long>, trackIds: List<Long>): Observable<List<Event>> {
        return localDataStore.getEventsWithFilter(facilitatorIds, trackIds)
                .map { EventDataMapper.transformList(it) }
    }

    /**
     * The new event is only sent remotely; nothing is cached locally here.
     */
    override fun saveEvent(newEvent: EventNewModel): Single<Long> {
        return remoteDataStore.saveEvent(EventApiMapper.toData(newEvent))
    }

    override fun deleteEvent(eventId: Long) {
        localDataStore.deleteEvent(eventId)
    }

    override fun updateReservationStatus(status : String, eventId: Long) {
        localDataStore.updateReservationStatus(status,eventId)
    }

}
