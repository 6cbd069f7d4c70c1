/*
 * Reduces the repository-result use case to a plain stream of Seminar values. Non-success results
 * are dropped, so failures produce no emission here.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.repository.Result

import io.reactivex.Observable

class GetCurrentSeminarUseCase(
        executor: AppExecutors,
        private val useCase: GetCurrentSeminarRepositoryResultUseCase) :
        UseCase<Seminar, GetCurrentSeminarUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<Seminar> {
        // The arguments are passed by position, skipLocal first and then forceUpdate, so the two
        // Params classes must keep the same field order.
        return useCase.react(GetCurrentSeminarRepositoryResultUseCase.Params(params.skipLocal, params.forceUpdate))
                .filter { it.result is Result.Success<*> }
                .map { (it.result as Result.Success<Seminar>).data }
    }

    data class Params(var skipLocal: Boolean = true, var forceUpdate: Boolean = false)

    companion object {
        val defaultParams: Params by lazy { Params(forceUpdate = false, skipLocal = false) }
    }
}
