/*
 * Loads one digital print from the remote API service and sends a user's progress back to it, both
 * as RxJava Singles.
 */
package com.solviria.eventsthatflow.data.repository.datasource.digitalprint

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.mapper.DigitalPrintApiMapper
import com.solviria.eventsthatflow.data.api.request.DigitalPrintProgressApi
import com.solviria.eventsthatflow.data.api.service.DigitalPrintApiService
import com.solviria.eventsthatflow.data.entity.DigitalPrintEntity

import io.reactivex.Single

class DigitalPrintRemoteDataStore(private val digitalPrintApiService: DigitalPrintApiService) {
    
    fun digitalPrintEntity(id: Long, activityId: Long ?) : Single<DigitalPrintEntity> {
        // The return value, its digitalPrint and the mapper result are each force-unwrapped, so a
        // null at any step errors the Single instead of emitting.
        return digitalPrintApiService.getDigitalPrint(id, activityId)
            .map { (it.returnValue!!.digitalPrint!!) }
            .map { DigitalPrintApiMapper.map(it)!! }
    }

    fun saveDigitalPrintProgress(json: DigitalPrintProgressApi)
            : Single<ApiResult<Unit>> {
        // The single progress record is sent as a one-element list.
        return digitalPrintApiService.saveUserProgress(listOf(json))
    }
}
