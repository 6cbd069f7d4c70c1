/*
 * Splits a millisecond span into day, hour, minute and second strings and emits them once, as a
 * SeminarHomeTimerViewModel.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.ui.component.home.seminar.model.SeminarHomeTimerViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

internal object TimerViewModelMapper : Function<Long, Observable<SeminarHomeTimerViewModel>> {
    override fun apply(delta: Long): Observable<SeminarHomeTimerViewModel> {
        // Each just-source emits a single value, so zip emits exactly one view model and then
        // completes. Integer division truncates and nothing is zero-padded, so 93784000 ms gives
        // "1", "2", "3", "4".
        return Observables.zip(
            Observable.just(delta)
                .map {
                    (it / 1000 / 60 / 60 / 24)
                }
                .map { it.toString() },
            Observable.just(delta)
                .map {
                    ((it / 1000 / 60 / 60) % 24)
                }
                .map { it.toString() },
            Observable.just(delta)
                .map {
                    ((it / 1000 / 60) % 60)
                }
                .map { it.toString() },
            Observable.just(delta)
                .map {
                    ((it / 1000) % 60)
                }
                .map { it.toString() },
            { days, hours, minutes, seconds ->
                SeminarHomeTimerViewModel(
                    days,
                    hours,
                    minutes,
                    seconds
                )
            })
    }
}
