/*
 * Posted after an @ tap; focuses the chat message input and brings up the keyboard.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import com.solviria.eventsthatflow.utils.extention.requestTouchWithKeyboard

internal class RequestInputFocus(val listener: AtMentionClickListener) : Runnable {
    override fun run() {
        listener.fragment.binding.messageInput.requestTouchWithKeyboard()
    }
}
