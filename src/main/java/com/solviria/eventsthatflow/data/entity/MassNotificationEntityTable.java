/*
 * Declares the mass_notification table's name, its column names and the SQL that creates it. The
 * put, get and delete resolvers for MassNotificationEntity all build their queries from these
 * constants, so renaming a column here renames it in every one of those queries.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class MassNotificationEntityTable {

    /**
     * The private constructor prevents instantiation, because the class only holds constants and
     * static schema methods.
     */
    private MassNotificationEntityTable(){}

    public static final String NAME = "mass_notification";

    /**
     * This primary key column is what the update and delete resolvers match against.
     */
    public static final String MASS_NOTIFICATION_I_D_COLUMN = "mass_notification_mnotification_id";
    public static final String SUBJECT_COLUMN = "mass_notification_subject";
    public static final String NOTIFICATION_BODY_COLUMN = "mass_notification_notification_body";
    /**
     * The seminar ID and both dates are stored as INTEGER, and the get resolver reads them with
     * getLong.
     */
    public static final String SEMINAR_I_D_COLUMN = "mass_notification_seminar_id";
    public static final String SCHEDULE_DATE_COLUMN = "mass_notification_schedule_date";
    public static final String NOTIFICATION_DATE_COLUMN = "mass_notification_notification_date";
    public static final String NOTIFICATION_STATUS_COLUMN = "mass_notification_notification_status";
    /**
     * These three ID list columns are TEXT, so each one holds a whole list as a single string.
     */
    public static final String USERS_IDS_COLUMN = "mass_notification_users_ids";
    public static final String TEAMS_IDS_COLUMN = "mass_notification_teams_ids";
    public static final String EVENTS_IDS_COLUMN = "mass_notification_events_ids";
    /**
     * The three flag columns are INTEGER, because SQLite has no boolean type.
     */
    public static final String IS_FOR_ALL_COLUMN = "mass_notification_is_for_all";
    public static final String SEND_AS_PUSH_COLUMN = "mass_notification_send_as_push";
    public static final String SEND_AS_EMAIL_COLUMN = "mass_notification_send_as_email";

    /**
     * Uses a plain CREATE TABLE without IF NOT EXISTS, so it must run only on a database that
     * lacks this table. Running it again raises an SQLite error.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + NAME + " ("
                        + MASS_NOTIFICATION_I_D_COLUMN + " INTEGER PRIMARY KEY,\n"
                        + SUBJECT_COLUMN + " TEXT,\n"
                        + NOTIFICATION_BODY_COLUMN + " TEXT,\n"
                        + SEMINAR_I_D_COLUMN + " INTEGER,\n"
                        + SCHEDULE_DATE_COLUMN + " INTEGER,\n"
                        + NOTIFICATION_DATE_COLUMN + " INTEGER,\n"
                        + NOTIFICATION_STATUS_COLUMN + " TEXT,\n"
                        + USERS_IDS_COLUMN + " TEXT,\n"
                        + TEAMS_IDS_COLUMN + " TEXT,\n"
                        + EVENTS_IDS_COLUMN + " TEXT,\n"
                        + IS_FOR_ALL_COLUMN + " INTEGER,\n"
                        + SEND_AS_PUSH_COLUMN + " INTEGER,\n"
                        + SEND_AS_EMAIL_COLUMN + " INTEGER"
                        + ");"
        );
    }

    public static void updateTable(SQLiteDatabase db, int oldVerson) {

    }
}
