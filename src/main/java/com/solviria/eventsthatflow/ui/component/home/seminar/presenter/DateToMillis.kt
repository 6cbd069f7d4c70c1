/*
 * Maps a Date to milliseconds since the epoch through Date.getTime, for RxJava chains.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import io.reactivex.functions.Function
import java.util.Date

internal object DateToMillis : Function<Date, Long> {
    override fun apply(it: Date): Long {
        return it.time
    }
}
