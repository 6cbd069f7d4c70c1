/*
 * Logs every error it receives from an RxJava stream through L.e, without rethrowing it or
 * recovering.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

object AudioRecordErrorHandler : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    L.e(throwable)
  }
}
