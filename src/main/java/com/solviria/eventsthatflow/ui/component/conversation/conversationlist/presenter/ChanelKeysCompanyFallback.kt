/*
 * Error-to-value function for the company conversation lookup that logs a fixed message and the
 * Throwable, then returns an empty list, so the stream continues with no company conversations.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Function

object ChanelKeysCompanyFallback : Function<Throwable, List<Conversation>> {

  override fun apply(e: Throwable): List<Conversation> {
    L.e("Something went wrong during receiving company conversation ids")
    L.e(e)
    return emptyList()
  }
}
