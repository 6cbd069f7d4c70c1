/*
 * Holds the name and columns of the stored message-notification table and the SQL that creates it:
 * one row per conversation, with its name and a last-unread date-time kept as an integer.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class MessageNotificationEntityTable {

    public static final String NAME = "message_notifications";

    public static final String CONVERSATION_ID_COLUMN = "conversation_id";
    public static final String LAST_UNREAD_MESSAGE_DATE_TIME_COLUMN = "last_unread_message_date_time";
    public static final String CONVERSATION_NAME_COLUMN = "conversation_name";

    private MessageNotificationEntityTable() {
    }

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " ("
                + CONVERSATION_ID_COLUMN + " TEXT PRIMARY KEY,\n"
                + CONVERSATION_NAME_COLUMN + " TEXT,\n"
                + LAST_UNREAD_MESSAGE_DATE_TIME_COLUMN + " INTEGER"
                + ");");
    }

    /**
     * Makes no schema change for any oldVersion, so upgrades leave this table as created.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
        // No update since creation
    }
}
