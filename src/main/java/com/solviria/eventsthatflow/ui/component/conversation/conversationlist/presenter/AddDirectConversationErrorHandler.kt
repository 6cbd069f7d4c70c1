/*
 * Rx error consumer that logs the Throwable through L.e; nothing is rethrown.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

object AddDirectConversationErrorHandler : Consumer<Throwable> {

  override fun accept(e: Throwable) = L.e(e)
}
