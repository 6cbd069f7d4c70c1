/*
 * Runs on the timer's thread: tells the presenter typing stopped and clears the fragment's typing
 * flag.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import java.util.TimerTask

class TypingStopTask(val watcher: TypingWatcher) : TimerTask() {
    override fun run() {
        watcher.fragment.presenter.stopTyping()
        watcher.fragment.isTyping = false
    }
}
