/*
 * RxJava Consumer that forwards any Throwable it is given to L.e, as is.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object LogInitThisError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e(e)
    }

}
