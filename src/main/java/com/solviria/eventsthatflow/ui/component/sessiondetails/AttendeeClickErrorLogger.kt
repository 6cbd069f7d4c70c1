/*
 * RxJava error consumer that hands every Throwable it receives to L.e unchanged.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

object AttendeeClickErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e(e)
    }
}
