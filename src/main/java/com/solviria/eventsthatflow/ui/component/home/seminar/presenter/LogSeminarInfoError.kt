/*
 * RxJava Consumer that passes each Throwable it accepts to L.e, untouched and unwrapped.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object LogSeminarInfoError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e(e)
    }
}
