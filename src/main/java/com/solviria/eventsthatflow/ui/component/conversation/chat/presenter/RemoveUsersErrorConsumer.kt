/*
 * Error consumer with no state; each throwable goes to L.e and the view is left unchanged.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

object RemoveUsersErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        L.e(e)
    }
}
