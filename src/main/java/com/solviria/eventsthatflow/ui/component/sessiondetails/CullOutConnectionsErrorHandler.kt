/*
 * Logs any Throwable it receives through L.e, with no tag, as an RxJava error consumer.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object CullOutConnectionsErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e(e)
    }
}
