/*
 * RxJava Consumer that sends each incoming Throwable on to L.e without any changes.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object LogInitializeError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e(e)
    }

}
