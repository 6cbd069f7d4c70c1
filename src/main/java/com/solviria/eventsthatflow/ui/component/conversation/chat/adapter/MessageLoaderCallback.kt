/*
 * Reports whether loading messages succeeded or failed with a DatabaseException.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter

import com.google.firebase.database.DatabaseException

interface MessageLoaderCallback {
    fun onMessagesLoaded()
    fun onMessagesLoadError(exception: DatabaseException)
}
