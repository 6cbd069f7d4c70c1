package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

object ParticipantIdToLong: (String) -> Long  {
    /**
     * Throws NumberFormatException on non-numeric text, so filter "(null)" first.
     */
    override fun invoke(it: String): Long = it.toLong()
}
