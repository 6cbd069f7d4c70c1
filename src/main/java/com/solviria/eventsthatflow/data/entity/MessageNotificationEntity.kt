/*
 * Stores one row per conversation in message_notifications, keyed by conversationId.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * All three fields are non-null vals, so every row read or written must carry each column.
 */
@StorIOSQLiteType(table = "message_notifications")
data class MessageNotificationEntity @StorIOSQLiteCreator constructor(
        @get:StorIOSQLiteColumn(name = "conversation_id", key = true)
        val conversationId: String,
        @get:StorIOSQLiteColumn(name = "conversation_name")
        val conversationName: String,
        @get:StorIOSQLiteColumn(name = "last_unread_message_date_time")
        val lastUnreadMessageDateTime: Long) {

}
