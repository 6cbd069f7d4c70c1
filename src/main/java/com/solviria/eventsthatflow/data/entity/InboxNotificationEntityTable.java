/*
 * Defines the SQLite notification table: a constant naming the table, one constant per column, and
 * a routine that issues the matching CREATE TABLE statement. Code that queries this table can use
 * the constants, so the column names are spelled in one place.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class InboxNotificationEntityTable {
    public static final String NAME = "notification";

    public static final String KEY_COLUMN = "notification_message_instance_id";

    public static final String DATE_COLUMN = "notification_date";

    public static final String READ_DATE_COLUMN = "notification_readDate";

    public static final String SUBJECT_COLUMN = "notification_subject";

    public static final String MESSAGE_COLUMN = "notification_message";

    public static final String DEEP_LINK_COLUMN = "deep_link";

    public static final String SEMINAR_A_R_S_INSTANCE_ID_COLUMN = "seminar_ars_instance_id";

    public static final String MASS_NOTIFICATION_ID_COLUMN = "mass_notification_id";

    public static final String SEMINAR_ID_COLUMN = "seminar_id";

    public static final String ORIGINAL_TYPE_COLUMN = "original_type";

    private InboxNotificationEntityTable() {
    }

    public static void createTable(SQLiteDatabase db) {
        // The DDL writes the column names as literals rather than from the constants above, so
        // renaming a constant needs the same edit here. The message instance id is a TEXT primary
        // key, so a second plain insert with the same id fails.
        db.execSQL("CREATE TABLE notification (notification_message_instance_id TEXT PRIMARY KEY,\n" +
                "notification_date INTEGER,\n" +
                "notification_readDate INTEGER,\n" +
                "notification_subject TEXT,\n" +
                "notification_message TEXT,\n" +
                "deep_link TEXT,\n" +
                "seminar_ars_instance_id TEXT,\n" +
                "mass_notification_id INTEGER,\n" +
                "seminar_id INTEGER,\n" +
                "original_type TEXT);");
    }

    /**
     * Takes the previous schema version but runs no statements, so an upgrade keeps this table's
     * layout and rows.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
