/*
 * RxJava Consumer that passes every Throwable it receives straight to L.e, unchanged.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object LogAskQuestionError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e(e)
    }
}
