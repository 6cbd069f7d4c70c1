/*
 * RxJava error consumer that hands every Throwable it receives to L.e unchanged.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

object RegisterUserErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        L.e(t)
    }
}
