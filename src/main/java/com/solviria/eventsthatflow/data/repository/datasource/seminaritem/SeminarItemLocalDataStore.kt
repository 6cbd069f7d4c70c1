/*
 * Reads and writes the cached events list in SQLite through StorIO.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminaritem

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.database.contract.SeminarItemContract
import com.solviria.eventsthatflow.data.entity.SeminarItemEntity

import io.reactivex.Observable

/**
 * The events list as last stored. The stored list is the one last fetched, so forUserOnly does not
 * filter it again.
 */
class SeminarItemLocalDataStore(private val storIOSQLite: StorIOSQLite) {

    /**
     * Reads every row of the table, emits once and completes; an empty table gives an empty list.
     */
    fun seminarItemEntityList(@Suppress("UNUSED_PARAMETER") forUserOnly: Boolean): Observable<List<SeminarItemEntity>> =
        storIOSQLite.get()
            .listOfObjects(SeminarItemEntity::class.java)
            .withQuery(Query.builder().table(SeminarItemContract.Request.TABLE_NAME).build())
            .prepare()
            .asRxSingle()
            .toObservable()

    /**
     * Blocking put on the calling thread. Rows that are not in items are not deleted, so earlier
     * events stay in the table.
     */
    fun saveSeminarItems(items: List<SeminarItemEntity>) {
        storIOSQLite.put().objects(items).prepare().executeAsBlocking()
    }
}
