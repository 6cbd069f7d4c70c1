/*
 * Base for use cases whose observable gets the executor's schedulers with errors delayed.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors

import io.reactivex.Observable

abstract class DelayErrorUseCase<T : Any, in Params> protected constructor(private val executor: AppExecutors) :
        UseCase<T, Params>(executor) {

    /**
     * Subclasses build the stream, and the scheduling wrapper is applied here for all of them.
     */
    override fun buildObservable(params: Params): Observable<T> {
        return buildUseCaseObservable(params).addSchedulers(executor, delayError = true)
    }
}
