/*
 * RxJava Consumer that hands every received Throwable to L.e unchanged.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object LogUserError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e(e)
    }

}
