/*
 * Serves as an RxJava Consumer for throwables, passing each one to L.e and returning without
 * further action.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

/**
 * Error consumer that only logs the throwable; nothing is rethrown or retried.
 */
internal object LeadScannerErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        L.e(e)
    }
}
