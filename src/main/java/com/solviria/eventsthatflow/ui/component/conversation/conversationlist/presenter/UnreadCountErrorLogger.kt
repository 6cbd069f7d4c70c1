package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

/**
 * Error consumer for unread counts that hands the throwable to L.e and does nothing else.
 */
internal object UnreadCountErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        L.e(it)
    }
}
