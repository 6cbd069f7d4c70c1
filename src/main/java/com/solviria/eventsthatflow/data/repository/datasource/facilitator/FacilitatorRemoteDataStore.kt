/*
 * Fetches speakers through SeminarApiService, maps them with FacilitatorApiMapper, and writes
 * results into the table FacilitatorLocalDataStore reads. A list load swaps out the whole table in
 * one transaction, and an edit puts a single row. Loading one speaker by id stores nothing.
 */
package com.solviria.eventsthatflow.data.repository.datasource.facilitator

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.api.mapper.FacilitatorApiMapper
import com.solviria.eventsthatflow.data.api.model.FacilitatorEditApiModel
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.database.contract.FacilitatorContract
import com.solviria.eventsthatflow.data.entity.FacilitatorEntity

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Speakers from the server. The list of an event replaces the stored speakers, and an edited
 * speaker is stored as the server saved it.
 */
class FacilitatorRemoteDataStore(
    private val seminarApiService: SeminarApiService,
    private val storIOSQLite: StorIOSQLite
) {

    /**
     * Fails with a NullPointerException when the mapper returns null for the reply.
     */
    fun facilitatorById(facilitatorId: Long): Single<FacilitatorEntity> =
        seminarApiService.getFacilitator_single(facilitatorId)
            .map { FacilitatorApiMapper.map(it.returnValue)!! }

    /**
     * A null mapped list becomes an empty one, and storing that empty list still clears every
     * saved speaker.
     */
    fun facilitatorsBySeminarId(seminarId: Long): Observable<MutableList<FacilitatorEntity>> =
        seminarApiService.getFacilitators(seminarId)
            .map { FacilitatorApiMapper.mapFacilitators(it.returnValue) ?: mutableListOf() }
            .doOnSuccess {
                // The delete and the put share one transaction. If either throws, endTransaction
                // rolls back to the previous speakers, and the exception from doOnSuccess fails
                // the stream.
                storIOSQLite.lowLevel().beginTransaction()
                try {
                    storIOSQLite.delete()
                        .byQuery(DeleteQuery.builder().table(FacilitatorContract.Request.TABLE_NAME).build())
                        .prepare()
                        .executeAsBlocking()
                    storIOSQLite.put().objects(it).prepare().executeAsBlocking()
                    storIOSQLite.lowLevel().setTransactionSuccessful()
                } finally {
                    storIOSQLite.lowLevel().endTransaction()
                }
            }
            .toObservable()

    /**
     * Fails with the server's message when the speaker was not saved.
     */
    fun editFacilitator(facilitatorEditModel: FacilitatorEditApiModel): Single<FacilitatorEntity> =
        seminarApiService.editFacilitator(facilitatorEditModel)
            .map {
                // The stored row is built from the edit model sent plus the returned id; it is not
                // read back from the server. When errorMessage is null, the thrown Throwable has
                // no message.
                val id = it.returnValue?.saveSuccess?.id ?: throw Throwable(it.errorMessage)
                FacilitatorApiMapper.mapUpdatedFacilitator(id, facilitatorEditModel)
            }
            .doOnSuccess { storIOSQLite.put().`object`(it).prepare().executeAsBlocking() }
}
