/*
 * Error-to-value function for the seminar conversation lookup that logs a fixed message and the
 * Throwable, then yields an empty list instead of an error.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Function

object ChanelKeysSeminarFallback : Function<Throwable, List<Conversation>> {

  override fun apply(e: Throwable): List<Conversation> {
    L.e("Something went wrong during receiving seminar conversation ids")
    L.e(e)
    return emptyList()
  }
}
