package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

object ChatPresenterMessageIdToLong: (String) -> Long  {
    /**
     * Throws NumberFormatException on non-numeric text, so filter "(null)" first.
     */
    override fun invoke(it: String): Long = it.toLong()
}
