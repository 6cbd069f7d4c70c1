/*
 * Sends a digital print's progress to the remote data store and turns the reply into a plain
 * completion signal. The params are copied into a DigitalPrintProgressApi request, and the store's
 * single reply is checked before being mapped to Unit and emitted as an Observable.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.api.ApiErrorException
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.request.DigitalPrintProgressApi
import com.solviria.eventsthatflow.data.repository.datasource.digitalprint.DigitalPrintRemoteDataStore
import com.solviria.eventsthatflow.di.AppExecutors

import io.reactivex.Observable

class SaveDigitalPrintProgressUseCase constructor(
        executor: AppExecutors,
        private val dataStore: DigitalPrintRemoteDataStore
) : UseCase<Unit, SaveDigitalPrintProgressUseCase.Params>(executor) {


    override fun buildUseCaseObservable(params: Params): Observable<Unit> {
        val api = DigitalPrintProgressApi(
                params.actionType, params.digitalPrintId,
                params.userId, params.progress
        )
        val observable = dataStore.saveDigitalPrintProgress(api)
                .doOnSuccess {
                    // A reply whose resultCode differs from the success value is thrown as
                    // ApiErrorException, so subscribers get onError instead of a Unit.
                    if (it.resultCode != WebApiResultCode.SUCCESS.value) {
                        throw ApiErrorException(it.errorMessage)
                    }
                }
                .map {  }
                .toObservable()
        return observable
    }

    data class Params(
            var actionType: String? = null,
            var digitalPrintId: Long? = null,
            var userId: Long? = null,
            var progress: Double? = null
    )
}
