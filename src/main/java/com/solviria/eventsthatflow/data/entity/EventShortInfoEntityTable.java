/*
 * Defines the events_short_info table: its name, its eight column names, each prefixed
 * "event_short_info_", and the SQL that creates it, which the short info resolvers use for their
 * queries and content values.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("unused")
public final class EventShortInfoEntityTable {

    private EventShortInfoEntityTable() { }

    public static final String NAME = "events_short_info";

    public static final String ID_COLUMN = "event_short_info_id";

    public static final String NAME_COLUMN = "event_short_info_name";

    public static final String LOCATION_COLUMN = "event_short_info_location";

    public static final String IPHONE_MEDIUM_IMAGE_URL_COLUMN = "event_short_info_iphone_medium_image_url";

    public static final String IPAD_DETAIL_IMAGE_URL_COLUMN = "event_short_info_ipad_detail_image_url";

    public static final String START_DATE_COLUMN = "event_short_info_start_date";

    public static final String SUB_TITLE_COLUMN = "event_short_info_sub_title";

    public static final String END_DATE_COLUMN = "event_short_info_end_date";

    /**
     * The CREATE TABLE has no IF NOT EXISTS, so it throws if the table already exists; the id is
     * the INTEGER PRIMARY KEY rowid alias, and both dates use INTEGER.
     */
    public static void createTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + NAME + " ("
                + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT,\n"
                + LOCATION_COLUMN + " TEXT,\n"
                + IPHONE_MEDIUM_IMAGE_URL_COLUMN + " TEXT,\n"
                + IPAD_DETAIL_IMAGE_URL_COLUMN + " TEXT,\n"
                + START_DATE_COLUMN + " INTEGER,\n"
                + SUB_TITLE_COLUMN + " TEXT,\n"
                + END_DATE_COLUMN + " INTEGER);");
    }

    /**
     * Leaves the schema unchanged for every oldVersion.
     */
    public static void updateTable(SQLiteDatabase database, int oldVersion) {

    }
}
