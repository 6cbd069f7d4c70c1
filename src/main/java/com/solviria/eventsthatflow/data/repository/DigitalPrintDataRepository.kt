/*
 * Fetches a digital print by id and optional activity id from the remote store and maps the
 * returned entity to the domain DigitalPrint.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.mapper.DigitalPrintDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.digitalprint.DigitalPrintRemoteDataStore
import com.solviria.eventsthatflow.domain.model.DigitalPrint
import com.solviria.eventsthatflow.domain.repository.DigitalPrintRepository

import io.reactivex.Observable

class DigitalPrintDataRepository(
        private val remoteDataStore: DigitalPrintRemoteDataStore
) : DigitalPrintRepository {

    override fun getDigitalPrint(id: Long, activityId: Long?): Observable<DigitalPrint> =
            remoteDataStore.digitalPrintEntity(id, activityId).toObservable().map {
                // If the mapper returns null, the !! throws a NullPointerException inside map,
                // which reaches subscribers as an error.
                DigitalPrintDataMapper.map(it)!!
            }
}
