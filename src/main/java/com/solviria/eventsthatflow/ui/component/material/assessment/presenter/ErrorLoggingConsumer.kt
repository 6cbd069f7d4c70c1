/*
 * An RxJava error consumer that hands each throwable to L.e and does not rethrow it.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object ErrorLoggingConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // just log error
        L.e(e)
    }
}
