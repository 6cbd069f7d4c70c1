/*
 * Serves elective events and registrations from the remote store as RxJava streams. Each method
 * reads the seminar virtual-mode flag when it is called and passes it to
 * EventElectiveItemModelApiMapper, which turns API models into entities. List and detail results
 * then go through EventElectiveItemEntityMapper or EventElectiveDataMapper to become domain Event
 * objects. The filter query and the simple lookup by id return empty streams, and register and
 * unregister return entities rather than domain models.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.EventElectiveItemModelApiMapper
import com.solviria.eventsthatflow.data.entity.EventElectiveEntity
import com.solviria.eventsthatflow.data.entity.EventElectiveItemEntity
import com.solviria.eventsthatflow.data.entity.mapper.EventElectiveDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.EventElectiveItemEntityMapper
import com.solviria.eventsthatflow.data.repository.datasource.eventelective.EventElectiveRemoteDataStore
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.repository.EventElectiveRepository
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import org.joda.time.DateTime

class EventElectiveDataRepository(
    private val remoteDataStore: EventElectiveRemoteDataStore
) : EventElectiveRepository {

    override fun getEventWithFilter(searchQuery: String): Observable<List<Event>> {
        return Observable.empty()
    }

    override fun getAllEvents(
        seminarId: Long,
        fromDate: DateTime?,
        toDate: DateTime?,
        repositoryStrategy: RepositoryStrategy
    ): Observable<List<Event>> {

        // The flag is read once, when getAllEvents is called, not when the stream is subscribed
        // to. A later resubscription still maps with this captured value.
        val isVirtualMode = isSeminarVirtualMode()

        // Nothing is emitted from this source, so the strategy only ever gets items from
        // remoteSingle.
        val cacheSingle = Observable.empty<List<EventElectiveItemEntity>>()

        val remoteSingle = remoteDataStore.getAllEvents(seminarId)
            .toObservable()
            .doOnSubscribe {
                L.d("EL_SESSION_LOG: Remote start ${Thread.currentThread().name}")
            }
            .doOnComplete {
                L.d("EL_SESSION_LOG: Remote end ${Thread.currentThread().name}")
            }
            .doOnError {
                L.d("EL_SESSION_LOG: Remote error ${Thread.currentThread().name}")
            }
            .filter { it.isNotEmpty() }
            .map {
                L.d("EL_SESSION_LOG: Map api start ${it.size} ${Thread.currentThread().name}")
                EventElectiveItemModelApiMapper.mapToEntity(it, isVirtualMode)
                    .also {
                        L.d("EL_SESSION_LOG: Map api end ${Thread.currentThread().name}")
                    }
            }

        return repositoryStrategy.toObservable(cacheSingle, remoteSingle)
            .defaultIfEmpty(ArrayList())
            .distinctUntilChanged()
            .map {
                L.d("EL_SESSION_LOG: Map entity start ${it.size} ${Thread.currentThread().name}")
                EventElectiveItemEntityMapper.mapToDomain(it)
                    .also {
                        L.d("EL_SESSION_LOG: Map entity end ${Thread.currentThread().name}")
                    }
            }
    }

    override fun getSimpleEventById(eventId: Long): Maybe<Event> {
        return Maybe.empty()
    }

    override fun getFullEventById(eventId: Long, repositoryStrategy: RepositoryStrategy): Observable<Event> {
        val isVirtualMode = isSeminarVirtualMode()

        val cacheSingle = Observable.empty<EventElectiveEntity>()
        val remoteSingle = remoteDataStore.getFullEventModel(eventId)
            .toObservable()
            .map {
                EventElectiveItemModelApiMapper.mapToEntity(it, isVirtualMode)
            }

        // mergeDelayError holds back an error from one source until the other has finished. With
        // an empty first source, a remote error is delivered after that source completes.
        return Observable.mergeDelayError(cacheSingle, remoteSingle)
            .distinctUntilChanged()
            .map(EventElectiveDataMapper::map)
    }

    override fun getByTrack(seminarId: Long, trackId: Long): Observable<List<Event>> {
        val isVirtualMode = isSeminarVirtualMode()
        // Unlike getAllEvents, this path has no empty-list filter, default or strategy. An empty
        // track list is mapped and emitted as an empty domain list, and both mappings run on the
        // upstream value before it becomes an Observable.
        return remoteDataStore.getElectiveByTrack(seminarId, trackId)
            .map {
                L.d("EL_SESSION_LOG: Map api start ${it.size} ${Thread.currentThread().name}")
                EventElectiveItemModelApiMapper.mapToEntity(it, isVirtualMode)
                    .also {
                        L.d("EL_SESSION_LOG: Map api end ${Thread.currentThread().name}")
                    }
            }
            .toObservable()
            .map {
                L.d("EL_SESSION_LOG: Map entity start ${it.size} ${Thread.currentThread().name}")
                EventElectiveItemEntityMapper.mapToDomain(it)
                    .also {
                        L.d("EL_SESSION_LOG: Map entity end ${Thread.currentThread().name}")
                    }
            }
    }

    /**
     * The virtual mode is read when the call is made and applied to the returned item.
     */
    override fun register(eventId: Long, toWaitList: Boolean): Single<EventElectiveItemEntity> {
        val isVirtualMode = isSeminarVirtualMode()
        return remoteDataStore.register(eventId, toWaitList)
            .map {
                EventElectiveItemModelApiMapper.mapToEntity(it, isVirtualMode)
            }
    }

    override fun unregister(eventId: Long): Single<EventElectiveItemEntity> {
        // As in register, the flag is captured at call time and applied to the entity the server
        // returns after unregistering.
        val isVirtualMode = isSeminarVirtualMode()
        return remoteDataStore.unregister(eventId)
            .map {
                EventElectiveItemModelApiMapper.mapToEntity(it, isVirtualMode)
            }
    }
}
