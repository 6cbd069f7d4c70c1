/*
 * Loads map items that have no location, trying the local store first and the remote one second,
 * and maps whichever lists arrive to domain items.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.mapper.MapWithoutLocationDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.mapwithoutlocation.MapWithoutLocationLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.mapwithoutlocation.MapWithoutLocationRemoteDataStore
import com.solviria.eventsthatflow.domain.model.MapItemWithoutLocation
import com.solviria.eventsthatflow.domain.repository.MapWithoutLocationRepository
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Observable

class MapWithoutLocationDataRepository (private val mRemoteDataStore: MapWithoutLocationRemoteDataStore,
                                        private val mLocalDataStore: MapWithoutLocationLocalDataStore)
    : MapWithoutLocationRepository {

    override fun getMapItems(seminarId: Long): Observable<List<MapItemWithoutLocation>> {
        // concat subscribes to the remote source only after the local one completes. Each source's
        // error is logged and replaced by an empty list, and empty lists are filtered out, so a
        // failing or empty source is skipped. For example, local [] and remote [A] emit only the
        // mapped [A].
        return Observable.concat(
                mLocalDataStore.mapEntities().onErrorReturn { t ->
                    L.e(t)
                    mutableListOf()
                }.filter { it.isNotEmpty() },
                mRemoteDataStore.mapWithoutLocationList(seminarId).onErrorReturn { t ->
                    L.e(t)
                    mutableListOf()
                }.filter { it.isNotEmpty() })
                .defaultIfEmpty(mutableListOf())
                .map(MapWithoutLocationDataMapper::transform)
                .distinctUntilChanged()
    }

}
