/*
 * Defines the schema of event_elective_item_entities: the table name, one constant per column, and
 * createTable, which joins the constants into a CREATE TABLE statement. The put, get and delete
 * resolvers for EventElectiveItemEntity name columns only through these constants. Renaming a
 * constant's value therefore changes what those resolvers read and write, while a database created
 * earlier keeps the old column names.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class EventElectiveItemEntityTable {
    /**
     * Hide no-arg constructor to avoid instantiation of table class.
     */
    private EventElectiveItemEntityTable(){}

    public static final String NAME = "event_elective_item_entities";

    /**
     * INTEGER PRIMARY KEY, so it is the SQLite rowid alias. The update and delete resolvers match
     * rows on it. A raw insert of an event id that already exists fails with a constraint conflict
     * instead of adding a second row.
     */
    public static final String EVENT_I_D_COLUMN = "event_id";

    public static final String NAME_COLUMN = "name";

    public static final String SUB_TITLE_COLUMN = "sub_title";

    public static final String START_DATE_TIME_COLUMN = "start_date_time";

    public static final String END_DATE_TIME_COLUMN = "end_date_time";

    public static final String LOCATION_COLUMN = "location";

    public static final String EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN = "event_iphone_medium_image_url";

    public static final String EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN = "event_ipad_detail_image_url";

    public static final String TRACKS_COLUMN = "tracks";

    public static final String SEATS_LEFT_COUNT_COLUMN = "seats_left_count";

    public static final String WAITING_COUNT_COLUMN = "waiting_count";

    public static final String IS_USER_IN_SEATS_LIST_COLUMN = "is_user_in_seats_list";

    public static final String IS_USER_IN_WAITING_LIST_COLUMN = "is_user_in_waiting_list";

    public static final String SUPPORT_WAITING_QUEUE_COLUMN = "support_waiting_queue";


    /**
     * Creates event_elective_item_entities table
     *
     * @param db SQLiteDatabase
     */
    public static void createTable(SQLiteDatabase db) {
        // Has no IF NOT EXISTS, so it must run only on a database that lacks this table; a second
        // run throws. The four INTEGER columns at the end hold two counts and two 1/0 flags.
        db.execSQL("CREATE TABLE " + NAME + " (" +
                EVENT_I_D_COLUMN + " INTEGER PRIMARY KEY,\n" +
                NAME_COLUMN + " TEXT,\n" +
                SUB_TITLE_COLUMN + " TEXT,\n" +
                START_DATE_TIME_COLUMN + " INTEGER,\n" +
                END_DATE_TIME_COLUMN + " INTEGER,\n" +
                LOCATION_COLUMN + " TEXT,\n" +
                EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN + " TEXT,\n" +
                EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN + " TEXT,\n" +
                TRACKS_COLUMN + " TEXT,\n" +
                SEATS_LEFT_COUNT_COLUMN + " INTEGER,\n" +
                WAITING_COUNT_COLUMN + " INTEGER,\n" +
                IS_USER_IN_SEATS_LIST_COLUMN + " INTEGER,\n" +
                IS_USER_IN_WAITING_LIST_COLUMN + " INTEGER,\n" +
                SUPPORT_WAITING_QUEUE_COLUMN + " INTEGER);");
    }

    /**
     * Un-used yet
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {}
}
