/*
 * Domain contract that sends scan arguments in the API request model and returns the API result
 * model once, as a Single.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.api.model.ProcessScanModelApi
import com.solviria.eventsthatflow.data.api.request.ProcessScanArgsApi

import io.reactivex.Single

interface ProcessScanRepository {

    fun processScan(args: ProcessScanArgsApi): Single<ProcessScanModelApi>
}
