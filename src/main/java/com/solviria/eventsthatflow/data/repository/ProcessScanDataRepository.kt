/*
 * Handles process-scan requests by handing the arguments straight to the remote data source and
 * returning its Single of the API model unchanged; no mapping, caching or local storage takes
 * place, so remote errors reach the caller as they are.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.model.ProcessScanModelApi
import com.solviria.eventsthatflow.data.api.request.ProcessScanArgsApi
import com.solviria.eventsthatflow.data.repository.datasource.processscan.ProcessScanLocalDateSource
import com.solviria.eventsthatflow.data.repository.datasource.processscan.ProcessScanRomoteDataSource
import com.solviria.eventsthatflow.domain.repository.ProcessScanRepository
import io.reactivex.Single

class ProcessScanDataRepository(
    private val remoteDateSource: ProcessScanRomoteDataSource,
    private val localDateSource: ProcessScanLocalDateSource
) : ProcessScanRepository {

    override fun processScan(args: ProcessScanArgsApi): Single<ProcessScanModelApi> {
        return remoteDateSource.processScan(args)
    }
}
