/*
 * Adapts a Kotlin no-argument function to Runnable: run invokes the function and throws away its
 * result.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

class Function0Runnable(
  private val function: kotlin.Function0<*>
) : Runnable {
  override fun run() {
    function.invoke()
  }
}
