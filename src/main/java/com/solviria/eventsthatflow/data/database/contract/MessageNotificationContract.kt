/*
 * Declares the SQLite table that holds one row per conversation, keyed by its TEXT id, with the
 * conversation name and the last unread message time as an INTEGER.
 */
package com.solviria.eventsthatflow.data.database.contract

object MessageNotificationContract {

    const val TABLE_NAME = "message_notifications"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (${Column.CONVERSATION_ID} TEXT PRIMARY KEY, ${Column.CONVERSATION_NAME} TEXT, ${Column.LAST_UNREAD_MESSAGE_DATE_TIME} INTEGER)"


    object Column {
        const val CONVERSATION_ID = "conversation_id"
        const val CONVERSATION_NAME = "conversation_name"
        const val LAST_UNREAD_MESSAGE_DATE_TIME = "last_unread_message_date_time"
    }

}
