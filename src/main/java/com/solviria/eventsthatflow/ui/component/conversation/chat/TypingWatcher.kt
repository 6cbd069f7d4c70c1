/*
 * Signals typing state to the presenter as the message text is edited. Before each change, if the
 * existing text is not blank, typing is started once and a two-second timer is restarted whose
 * task stops it. Typing therefore ends two seconds after the last such edit.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import java.util.concurrent.TimeUnit

class TypingWatcher(val fragment: ChatFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val value = s.toString()

        // Trims from both ends as Java's String.trim does; for "  hi " startIndex stops at 2 and
        // endIndex at 3, leaving "hi".
        var startIndex = 0
        var endIndex = value.length - 1
        var startAction = true
        while (startIndex <= endIndex) {
            val index = if (startAction) startIndex else endIndex
            val character = value[index]
            val isBlankChar = character <= ' '

            if (startAction) {
                if (isBlankChar) startIndex++ else startAction = false
            } else {
                if (isBlankChar) endIndex-- else break
            }
        }

        // Empty or all-blank existing text, such as before the first character is typed, changes
        // nothing.
        if (value.subSequence(startIndex, endIndex + 1).toString().isEmpty())
            return

        // The flag keeps startTyping from firing on every keystroke.
        if (!fragment.isTyping) {
            fragment.isTyping = true
            fragment.presenter.startTyping()
        }
        // A new Timer is made each time because a cancelled Timer cannot schedule further tasks.
        fragment.typingTimer?.cancel()
        fragment.typingTimer = Timer()
        fragment.typingTimer?.schedule(TypingStopTask(this), TimeUnit.SECONDS.toMillis(2L))
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
