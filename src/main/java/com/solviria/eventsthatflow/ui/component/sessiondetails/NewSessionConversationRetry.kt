package com.solviria.eventsthatflow.ui.component.sessiondetails

/**
 * NewSessionConversationRetry: used in case of retrying request for a new session conversation
 */
internal class NewSessionConversationRetry(
    private val listener: NewSessionConversationListener
) : () -> Unit {
    /**
     * Repeats creation for the same event through the same presenter, so a retry behaves like the
     * first attempt.
     */
    override fun invoke() {
        listener.presenter.createNewSessionConversation(listener.event)
    }
}
