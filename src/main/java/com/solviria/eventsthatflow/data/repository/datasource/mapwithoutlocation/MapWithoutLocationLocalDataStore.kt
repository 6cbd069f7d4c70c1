/*
 * Loads cached map items without location from the local SQLite store via StorIO as an Observable.
 */
package com.solviria.eventsthatflow.data.repository.datasource.mapwithoutlocation

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.MapItemWithoutLocationEntity
import io.reactivex.Observable

class MapWithoutLocationLocalDataStore(private val storIOSQLite: StorIOSQLite) {

    fun mapEntities(): Observable<MutableList<MapItemWithoutLocationEntity>?> {
        // No where clause, so all rows of home_map_items load; the single result becomes a
        // one-item Observable.
        return this.storIOSQLite.get()
                .listOfObjects(MapItemWithoutLocationEntity::class.java)
                .withQuery(Query.builder()
                        .table("home_map_items")
                        .build())
                .prepare()
                .asRxSingle()
                .toObservable()
    }
}
