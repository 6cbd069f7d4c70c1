/*
 * Ignores its input and returns a stream that emits the current time in milliseconds once per
 * second on the Android main thread.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal object TimerTickSource : Function<Long, Observable<Long>> {
    override fun apply(it: Long): Observable<Long> {
        return Observable.interval(
            1L,
            TimeUnit.SECONDS,
            AndroidSchedulers.mainThread()
        )
            .map {
                // The first tick comes one second after subscribing, and Joda millis are
                // epoch-based, so the GMT zone leaves the number unchanged.
                DateTime.now().withZone(DateTimeZone.forID("GMT")).millis
            }
    }
}
