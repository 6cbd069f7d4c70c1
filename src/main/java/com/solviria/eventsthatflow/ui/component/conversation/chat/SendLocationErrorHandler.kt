/*
 * Logs every error it receives from the send-location Rx stream through L.e, without recovering or
 * rethrowing.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

object SendLocationErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        L.e(throwable)
    }
}
