/*
 * Singleton Rx consumer that hands each received throwable to L.e and does nothing else.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

object TakePhotoErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        L.e(throwable)
    }
}
