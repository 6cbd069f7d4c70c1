/*
 * Pairs a conversation id and name with its last unread message time.
 */
package com.solviria.eventsthatflow.domain.model

import org.joda.time.DateTime

data class MessageNotificationModel(
    val conversationId: String,
    val conversationName: String,
    val lastUnreadMessageDateTime: DateTime
)
