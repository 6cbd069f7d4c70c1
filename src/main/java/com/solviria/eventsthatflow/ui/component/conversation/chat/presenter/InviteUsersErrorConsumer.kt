/*
 * Stateless RxJava error consumer that hands each throwable to L.e and leaves the view untouched.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

object InviteUsersErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        L.e(e)
    }
}
