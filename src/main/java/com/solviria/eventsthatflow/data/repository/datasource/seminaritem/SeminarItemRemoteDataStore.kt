package com.solviria.eventsthatflow.data.repository.datasource.seminaritem

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.api.mapper.SeminarItemApiMapper
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.database.contract.SeminarItemContract
import com.solviria.eventsthatflow.data.entity.SeminarItemEntity

import io.reactivex.Observable

/**
 * The events list from the server; each list fetched replaces the stored one, so the local store
 * can answer next time.
 */
class SeminarItemRemoteDataStore(
    private val seminarApiService: SeminarApiService,
    private val storIOSQLite: StorIOSQLite
) {

    fun seminarItemEntityList(forUserOnly: Boolean): Observable<List<SeminarItemEntity>> =
        seminarApiService.getSeminars(forUserOnly)
            .map { result -> result.returnValue!!.mapNotNull { SeminarItemApiMapper.map(it.seminarItem) } }
            .doOnSuccess {
                storIOSQLite.delete().byQuery(DeleteQuery.builder().table(SeminarItemContract.Request.TABLE_NAME).build()).prepare().executeAsBlocking()
                storIOSQLite.put().objects(it).prepare().executeAsBlocking()
            }
            .toObservable()
}
