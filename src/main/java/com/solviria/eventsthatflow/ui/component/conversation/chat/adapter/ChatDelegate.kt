/*
 * Declares what a chat screen must handle on top of MessageLoaderCallback: opening the member
 * list, opening a user's profile, and showing a menu of actions for one message.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter

import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment
import com.solviria.eventsthatflow.ui.component.conversation.model.Message

interface ChatDelegate : MessageLoaderCallback {
    fun openViewMembers()
    fun openUserProfile(userId: Long)
    fun showMessageMenu(message: Message, menuItems: List<ChatFragment.MessageMenuItem>)
}
