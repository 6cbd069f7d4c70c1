/*
 * Extension checks on Conversation: its age against a 15-day window, whether its required fields
 * are filled, and the numeric member ids read from its participant map keys.
 */
package com.solviria.eventsthatflow.ui.component.conversation

import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import org.joda.time.DateTime

/**
 * With no last message or no message date this returns true. Otherwise it is true when that date
 * is more than 15 days before now.
 */
fun Conversation.isExpired() = lastMessage?.dateTime?.isBefore(DateTime.now().minusDays(15)) ?: true

/**
 * Needs a non-empty id, a creator id and a positive dateLong.
 */
fun Conversation.isValid() = (!id.isNullOrEmpty()) && creatorId != null && dateLong > 0

// Keys that are not numbers are mapped to -1 and dropped
fun Conversation.getMembersIds() = this.participantUsersId?.run {
    // A key that is literally "-1" is dropped as well. A null participant map gives an empty list.
    keys.map { id -> try {
        id.toLong()
    } catch (e: Exception) {
        -1L
    } }.filter { id -> id != -1L }
} ?: emptyList()
