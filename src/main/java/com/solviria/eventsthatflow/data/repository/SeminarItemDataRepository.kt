/*
 * Gets seminar lists for the domain layer, either fresh from the remote store or from the local
 * store alone. On the remote path each fetched entity list is saved locally before it is mapped,
 * so a later local read sees the most recent remote result. Both paths share the same
 * entity-to-domain mapping.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.mapper.SeminarItemDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemRemoteDataStore
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.domain.repository.SeminarItemRepository
import io.reactivex.Observable

class SeminarItemDataRepository(

        private val localDataStore: SeminarItemLocalDataStore,
        private val remoteDataStore: SeminarItemRemoteDataStore

) : SeminarItemRepository {

    override fun getSeminars(): Observable<List<SeminarItem>> {

        // Saving happens in doOnNext, before the map, so the local store receives the raw
        // entities, including any the mapper later drops.
        return remoteDataStore.seminarItemEntityList(true)
                .doOnNext { seminarItemEntitiesList ->
                    localDataStore.saveSeminarItems(seminarItemEntitiesList)
                }.map {
                    // mapNotNull drops each entity for which SeminarItemDataMapper.map returns
                    // null, so the emitted list can be shorter than the fetched one.
                    it.mapNotNull { seminarItemEntity ->
                        SeminarItemDataMapper.map(seminarItemEntity)
                    }
                }

    }

    override fun getSeminarsLocal(): Observable<List<SeminarItem>> {

        // Reads only from the local store and never contacts the remote one.
        return localDataStore.seminarItemEntityList(true).map {
            it.mapNotNull { seminarItemEntity ->
                SeminarItemDataMapper.map(seminarItemEntity)
            }
        }

    }

}
