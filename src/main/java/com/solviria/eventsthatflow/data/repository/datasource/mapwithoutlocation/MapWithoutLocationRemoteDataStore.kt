/*
 * Fetches a seminar's map items from the web API and mirrors them into the local home_map_items
 * table, which the local data store reads.
 */
package com.solviria.eventsthatflow.data.repository.datasource.mapwithoutlocation

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResults
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.entity.MapItemWithoutLocationEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

class MapWithoutLocationRemoteDataStore(private val mApiService: SeminarApiService, val mStorIOSQLite: StorIOSQLite ) {

    // Replaces the cached map items with the freshly fetched ones and emits the fetched list
    fun mapWithoutLocationList(seminarId: Long): Observable<MutableList<MapItemWithoutLocationEntity>?> {
        // returnValue!! turns a missing payload into a NullPointerException error; the whole table
        // is deleted before concatMap inserts the new list, and the result selector drops the
        // PutResults and emits the fetched list, failing if that list was null.
        return mApiService.getMaps(seminarId)
                .map { it.returnValue!! }
                .map { it.mapsWithDeviceEntity }
                .map { it.maps }
                .flatMap( { mapEntities -> mStorIOSQLite.delete()
                        .byQuery(DeleteQuery.builder().table("home_map_items").build())
                        .prepare()
                        .asRxFlowable(BackpressureStrategy.BUFFER).toObservable()
                        .concatMap { mStorIOSQLite.put().objects(mapEntities).prepare().asRxFlowable(BackpressureStrategy.BUFFER).toObservable() }
                    }, { first: MutableList<MapItemWithoutLocationEntity>?, _: PutResults<MapItemWithoutLocationEntity> -> first!! } )
    }
}
