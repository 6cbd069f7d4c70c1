/*
 * Rx error consumer that only logs the Throwable through L.e and swallows it.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

object AddConversationErrorHandler : Consumer<Throwable> {

  override fun accept(e: Throwable) = L.e(e)
}
