/*
 * Reads every row of the facilitator table once per subscription and emits them as a mutable list.
 */
package com.solviria.eventsthatflow.data.repository.datasource.facilitator

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.database.contract.FacilitatorContract
import com.solviria.eventsthatflow.data.entity.FacilitatorEntity

import io.reactivex.Observable

/**
 * The speakers of the current event stored in the local database.
 */
class FacilitatorLocalDataStore(private val storIOSQLite: StorIOSQLite) {

    /**
     * No where clause is applied. The table holds whatever list
     * FacilitatorRemoteDataStore.facilitatorsBySeminarId last stored, since each of those loads
     * replaces every row.
     */
    fun facilitatorsBySeminarId(): Observable<MutableList<FacilitatorEntity>> =
        storIOSQLite.get()
            .listOfObjects(FacilitatorEntity::class.java)
            .withQuery(Query.builder().table(FacilitatorContract.Request.TABLE_NAME).build())
            .prepare()
            .asRxSingle()
            .map { it.toMutableList() }
            .toObservable()
}
