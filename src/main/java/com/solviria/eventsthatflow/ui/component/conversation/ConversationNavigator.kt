/*
 * Navigation for opening notifications or one conversation by name and key.
 */
package com.solviria.eventsthatflow.ui.component.conversation

interface ConversationNavigator {

    fun openNotification()

    fun openConversation(name: String, key: String)
}
