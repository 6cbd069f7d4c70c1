/*
 * A single shared RxJava Consumer that hands every Throwable it receives to L.e.
 */
package com.solviria.eventsthatflow.ui.main

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

/**
 * Logs the error only; nothing is rethrown to the caller.
 */
internal object MenuTabTrackingErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        L.e(t)
    }
}
