/*
 * On click, appends @ to the message input and, 300 ms later, posts a request to focus it with the
 * keyboard.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.view.View

internal class AtMentionClickListener(val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.messageInput.append("@")
        fragment.binding.messageInput.postDelayed(RequestInputFocus(this), 300)
    }
}
