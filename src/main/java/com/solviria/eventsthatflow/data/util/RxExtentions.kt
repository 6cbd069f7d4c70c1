/*
 * Small RxJava 2 helpers for collecting a stream into one list and reading its first item without
 * throwing. Others dispose a subscription only when it is still active, or run work on the
 * background executor while delivering results on the main thread. One more logs each emitted
 * item.
 */
package com.solviria.eventsthatflow.data.util

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Emits a single list after upstream completes; an empty upstream gives an empty list.
 */
fun <T> Observable<T>.toObservableList() = this.toList().toObservable()

fun <T> Iterable<T>.toObservableList() = Observable.fromIterable(this).toObservableList()

/**
 * An empty source and a failing one both give null, so callers cannot tell them apart.
 */
fun <T> Observable<T>.blockingFirstOrNull(): T? = try {
    blockingFirst()
} catch (ex: Exception) {
    null
}

fun Disposable.disposeIfNeeded() = if (!isDisposed) dispose() else Unit

/**
 * With delayError false, an error can be delivered ahead of items still queued for the main
 * thread.
 */
fun <T> Observable<T>.addSchedulers(executor: AppExecutors, delayError: Boolean = false) =
    subscribeOn(Schedulers.from(executor.background))
        .observeOn(Schedulers.from(executor.mainThread), delayError)


fun <T> Single<T>.addSchedulers(executor: AppExecutors) =
        subscribeOn(Schedulers.from(executor.background))
                .observeOn(Schedulers.from(executor.mainThread))

fun <T> Flowable<T>.addSchedulers(executor: AppExecutors) =
        subscribeOn(Schedulers.from(executor.background))
                .observeOn(Schedulers.from(executor.mainThread))

fun <T> Maybe<T>.addSchedulers(executor: AppExecutors) =
        subscribeOn(Schedulers.from(executor.background))
                .observeOn(Schedulers.from(executor.mainThread))

fun Completable.addSchedulers(executor: AppExecutors) =
        subscribeOn(Schedulers.from(executor.background))
                .observeOn(Schedulers.from(executor.mainThread))

fun <T> Observable<T>.debug(key: String = "") =
        doOnSubscribe { }
                .doOnComplete { }
                .doOnNext { it.toString() }
                .doOnError { it.toString() }

fun <T> Observable<T>.logNext(key: String = "") =
        doOnNext { L.d("$key: $it") }
