/*
 * A Runnable whose run does nothing, for use where a callback is required.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

object NoOpRunnable : Runnable {
    override fun run() {

    }
}
