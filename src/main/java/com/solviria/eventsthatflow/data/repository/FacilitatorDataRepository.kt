/*
 * Serves facilitators mainly from the remote store, with the local store also feeding the list
 * query. Lookups and edits go remote, are mapped by FacilitatorDataMapper and wrapped with
 * toObservable. The list query merges both sources so whichever non-empty list arrives first is
 * emitted without waiting.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.mapper.FacilitatorDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.facilitator.FacilitatorLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.facilitator.FacilitatorRemoteDataStore
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.repository.FacilitatorRepository

import io.reactivex.Observable

class FacilitatorDataRepository(
        private val remoteDataStore: FacilitatorRemoteDataStore,
        private val localDataStore: FacilitatorLocalDataStore
) : FacilitatorRepository {
    override fun getFacilitatorById(facilitatorId: Long)
            : Observable<Facilitator> = remoteDataStore.facilitatorById(facilitatorId)
            .map { FacilitatorDataMapper.map(it) }
            .toObservable()

    override fun getFacilitators(seminarId: Long): Observable<List<Facilitator>> {
        val local = localDataStore.facilitatorsBySeminarId()
                .filter { it.isNotEmpty() }
        // A remote failure becomes an empty list and is then filtered out, so errors do not end
        // the stream and local data can still show.
        val remote = remoteDataStore.facilitatorsBySeminarId(seminarId)
                .onErrorReturn { mutableListOf() }
                .filter { it.isNotEmpty() }
        // If both sides stay empty, one empty list is emitted; distinctUntilChanged drops an
        // emission equal to the previous one.
        return Observable.mergeDelayError(local, remote)
                .defaultIfEmpty(mutableListOf())
                .distinctUntilChanged()
                .map { FacilitatorDataMapper.mapList(it) }
    }

    override fun editFacilitator(seminarId: Long, facilitator: Facilitator): Observable<Facilitator> {
        return remoteDataStore
                .editFacilitator(FacilitatorDataMapper
                        .mapToEditApiModel(seminarId, facilitator))
                .map { FacilitatorDataMapper.map(it) }
                .toObservable()
    }
}
