/*
 * Passes scan arguments to LeadSurveyApiService and emits the unwrapped model.
 */
package com.solviria.eventsthatflow.data.repository.datasource.processscan

import com.solviria.eventsthatflow.data.api.model.ProcessScanModelApi
import com.solviria.eventsthatflow.data.api.request.ProcessScanArgsApi
import com.solviria.eventsthatflow.data.api.service.LeadSurveyApiService

import io.reactivex.Single

class ProcessScanRomoteDataSource(private val apiService : LeadSurveyApiService){
    fun processScan(args :ProcessScanArgsApi) : Single<ProcessScanModelApi>{
        // A null returnValue makes map throw, so the Single errors; the result code is not checked
        // here.
        return apiService.processScan(json = args).map { it.returnValue!! }
    }
}
