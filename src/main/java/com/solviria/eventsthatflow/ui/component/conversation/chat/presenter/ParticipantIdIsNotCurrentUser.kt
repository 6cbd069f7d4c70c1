package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

object ParticipantIdIsNotCurrentUser : (Long) -> Boolean {
    /**
     * Compares against AuthUtils.userId read at each call, not cached.
     */
    override fun invoke(it: Long): Boolean = it != AuthUtils.userId
}
