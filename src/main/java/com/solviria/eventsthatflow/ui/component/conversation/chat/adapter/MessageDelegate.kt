/*
 * Adds link-preview and user loading requests to MessageLoaderCallback.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter

interface MessageDelegate : MessageLoaderCallback {
    fun loadLinkPreview(url: String)
    fun loadUser(userId: Long)
}
