/*
 * RxJava error consumer with no state that forwards each throwable to L.e and nothing else.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

object LoadMentionsErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        L.e(e)
    }
}
