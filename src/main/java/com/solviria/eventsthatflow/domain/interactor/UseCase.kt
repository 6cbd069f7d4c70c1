/*
 * Base for interactors: a subclass builds the raw Observable, and react puts its work on the
 * background executor and its results on the main-thread executor.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

abstract class UseCase<T, in Params> protected constructor(
        private val executor: AppExecutors,
        private val mainThreadDelayError: Boolean = false
) {

    protected abstract fun buildUseCaseObservable(params: Params): Observable<T>

    /**
     * When mainThreadDelayError is true, an error waits until the already emitted items have been
     * delivered.
     */
    protected open fun buildObservable(params: Params): Observable<T> {
        return this.buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(executor.background))
                .observeOn(Schedulers.from(executor.mainThread), mainThreadDelayError)
    }

    fun react(params: Params): Observable<T> {
        return buildObservable(params)
    }
}
