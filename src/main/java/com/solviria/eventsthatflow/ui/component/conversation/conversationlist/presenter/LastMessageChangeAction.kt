/*
 * Completion callback for changing a last message; it takes no action when run.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import io.reactivex.functions.Action

internal object LastMessageChangeAction : Action {

    override fun run() {
    }
}
