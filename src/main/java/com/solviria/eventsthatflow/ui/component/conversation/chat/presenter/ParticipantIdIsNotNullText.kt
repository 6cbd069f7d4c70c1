package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

object ParticipantIdIsNotNullText: (String) -> Boolean  {
    /**
     * Matches the literal text "(null)", not a Kotlin null.
     */
    override fun invoke(it: String): Boolean = it != "(null)"
}
