/*
 * Error callback for adding a last message that hands the throwable to L.e and does nothing else.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object LastMessageAddErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        L.e(e)
    }
}
