/*
 * Error consumer that hands any throwable to L.e and does nothing else.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object ListenerErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        L.e(e)
    }
}
