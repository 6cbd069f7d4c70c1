/*
 * Defines the name and column names of schedule_user and the SQL that creates the table. The
 * ScheduleUserEntity resolvers use these constants for their queries, ContentValues keys and
 * cursor lookups.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("PMD.CommentRequired")
public final class ScheduleUserEntityTable {

    private ScheduleUserEntityTable() {/*No instance*/}

    /**
     * Table name of {@link ScheduleUserEntity}
     */
    public static final String NAME = "schedule_user";

    /**
     * Each column name is NAME plus a suffix, so NAME + "_id" gives schedule_user_id. Renaming the
     * table therefore renames every column too.
     */
    public static final String USER_ID_COLUMN = NAME + "_id";
    public static final String FIRST_NAME_COLUMN = NAME + "_first_name";
    public static final String LAST_NAME_COLUMN = NAME + "_last_name";
    public static final String EMAIL_COLUMN = NAME + "_email";
    /**
     * The icon value is stored under the name schedule_user_icon_path.
     */
    public static final String ICON_COLUMN = NAME + "_icon_path";
    public static final String POSITION_COLUMN = NAME + "_position";
    public static final String COMPANY_COLUMN = NAME + "_company";
    public static final String FULL_NAME_COLUMN = NAME + "_full_name";
    public static final String EVENT_ID_COLUMN = NAME + "_event_id";

    public static void createTable(SQLiteDatabase db) {
        // The primary key spans user id and event id, so a user can have one row per event. A
        // second insert with the same pair is rejected, which is why writes go through the put
        // resolver's update-or-insert check.
        db.execSQL("CREATE TABLE " + NAME + " (" +
                USER_ID_COLUMN + " INTEGER,\n" +
                FIRST_NAME_COLUMN + " TEXT,\n" +
                LAST_NAME_COLUMN + " TEXT,\n" +
                EMAIL_COLUMN + " TEXT,\n" +
                ICON_COLUMN + " TEXT,\n" +
                POSITION_COLUMN + " TEXT,\n" +
                COMPANY_COLUMN + " TEXT,\n" +
                FULL_NAME_COLUMN + " TEXT,\n" +
                EVENT_ID_COLUMN + " INTEGER,\n" +
                "PRIMARY KEY(" + USER_ID_COLUMN + ", " + EVENT_ID_COLUMN + "));");
    }


    @SuppressWarnings("unused")
    public static void updateTable(SQLiteDatabase db, int oldVersion) {}
}
