package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.api.service.SeminarCompeteApiService
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.RegisterScoreboardScanResult

import io.reactivex.Observable

class RegisterScoreboardScanUseCase constructor(
    executor: AppExecutors,
    private val api: SeminarCompeteApiService
) : UseCase<RegisterScoreboardScanResult, String>(executor) {

    /**
     * The parameter is the scanned code and is passed as is. No beacon id is ever sent, so it goes
     * as null.
     */
    override fun buildUseCaseObservable(code: String): Observable<RegisterScoreboardScanResult> {
        return api.registerScoreboardScan(
            scanCode = code,
            beaconId = null
        ).map {
            // A response without returnValue throws here, and the observable emits an error. The
            // dialog fields of the response are copied under the same names.
            it.returnValue!!.let { model ->
                RegisterScoreboardScanResult(
                    callToActionName = model.callToActionName,
                    dialogDescription = model.dialogDescription,
                    dialogImageMobileUrl = model.dialogImageMobileUrl,
                    dialogName = model.dialogName,
                    navigationData = model.navigationData
                )
            }
        }.toObservable()
    }
}
