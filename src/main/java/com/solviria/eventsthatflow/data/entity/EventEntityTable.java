/*
 * Holds the name and column names of the events table and the SQL that creates it; the event put
 * resolver uses them for its update filter and content values. Everything is static and the class
 * cannot be instantiated. createTable builds 37 columns, with event_unique_id as INTEGER PRIMARY
 * KEY and the rest TEXT or INTEGER. updateTable is the hook for schema changes between database
 * versions.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("unused")
public final class EventEntityTable {

    /**
     * The private constructor keeps the class a holder of constants and static methods only.
     */
    private EventEntityTable() { }

    /**
     * Table name used by createTable and by the resolvers' insert and update queries; changing it
     * needs a migration for databases already built with the old name.
     */
    public static final String NAME = "events";

    /**
     * Primary key column. As INTEGER PRIMARY KEY it is SQLite's rowid alias, so it is unique,
     * never holds NULL once stored, and a NULL on insert gets the next free rowid.
     */
    public static final String UNIQUE_ID_COLUMN = "event_unique_id";

    public static final String EVENT_ID_COLUMN = "event_event_id";

    public static final String SEMINAR_VERSION_ID_COLUMN = "event_seminar_version_id";

    public static final String ENTITY_EVENT_TYPE_COLUMN = "event_entity_event_type";

    public static final String ORIGIN_NAME_COLUMN = "event_origin_name";

    public static final String NAME_COLUMN = "event_name";

    public static final String SUBTITLE_COLUMN = "event_subtitle";

    public static final String POST_SUB_TITLE_COLUMN = "event_post_sub_title";

    public static final String DESCRIPTION_COLUMN = "event_description";

    public static final String SPLIT_COLUMN = "event_is_split";

    /**
     * Start and end times use INTEGER affinity, so numeric values stored here sort and compare
     * numerically in queries over these columns.
     */
    public static final String START_DATE_TIME_COLUMN = "event_start_date_time";

    public static final String END_DATE_TIME_COLUMN = "event_end_date_time";

    public static final String ALL_DAY_EVENT_COLUMN = "event_all_day_event";

    public static final String EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN = "event_event_iphone_medium_image_url";

    public static final String EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN = "event_event_ipad_detail_image_url";

    public static final String LOCATION_ON_IPHONE_IMAGE_URL_COLUMN = "event_location_on_iphone_image_url";

    public static final String SHOW_TIME_AS_AVAILABLE_COLUMN = "event_show_time_as_available";

    public static final String SPEAKERS_COLUMN = "event_speakers";

    public static final String EVALUATION_AVAILABLE_COLUMN = "event_evaluation_available";

    public static final String EVALUATION_QUESTION_SET_ID_COLUMN = "event_evaluation_question_set_id";

    public static final String LOCATION_COLUMN = "event_location";

    public static final String SUPPORT_ASK_QUESTION_COLUMN = "event_support_ask_question";

    public static final String BREAKOUT_COLUMN = "event_is_breakout";

    public static final String VISIBLE_FOR_ALL_USERS_COLUMN = "event_visible_for_all_users";

    public static final String ACCEPT_STATUS_COLUMN = "event_accept_status";

    public static final String ATTENDEE_STATUS_COLUMN = "event_attendee_status";

    public static final String ACCEPT_STATUS_ID_COLUMN = "event_accept_status_id";

    public static final String ROOMID_COLUMN = "event_room_id";

    public static final String MAPITEMID_COLUMN = "event_map_item_id";

    public static final String LOCATION_DATA_ID_COLUMN = "event_location_data_id";

    public static final String ALLOW_VOTES_FOR_QUESTIONS_COLUMN = "event_allow_votes_for_questions";

    public static final String LAST_MODIFIED_USER_I_D_COLUMN = "event_last_modified_user_id";

    public static final String DISABLE_CHAT_COLUMN = "event_disable_chat";

    public static final String IS_ELECTIVE_COLUMN = "event_is_elective";

    public static final String IS_USER_IN_SEATS_LIST_COLUMN = "event_is_user_in_seat_list";

    public static final String TELECONFERENCE_URL_COLUMN = "event_teleconference_url";

    public static final String TELECONFERENCE_DETAILS_COLUMN = "event_teleconference_details";

    /**
     * Runs a single CREATE TABLE without IF NOT EXISTS, so calling it on a database that already
     * has an events table throws an SQLException; it belongs where the database is first created.
     * The column list must match the keys the put resolver writes, because putting a ContentValues
     * key with no matching column fails.
     */
    public static void createTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + NAME + " ("
                + UNIQUE_ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + EVENT_ID_COLUMN + " INTEGER,\n"
                + SEMINAR_VERSION_ID_COLUMN + " INTEGER,\n"
                + ENTITY_EVENT_TYPE_COLUMN + " TEXT,\n"
                + ORIGIN_NAME_COLUMN + " TEXT,\n"
                + NAME_COLUMN + " TEXT,\n"
                + SUBTITLE_COLUMN + " TEXT,\n"
                + POST_SUB_TITLE_COLUMN + " TEXT,\n"
                + DESCRIPTION_COLUMN + " TEXT,\n"
                + SPLIT_COLUMN + " INTEGER,\n"
                + START_DATE_TIME_COLUMN + " INTEGER,\n"
                + END_DATE_TIME_COLUMN + " INTEGER,\n"
                + ALL_DAY_EVENT_COLUMN + " INTEGER,\n"
                + EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN + " TEXT,\n"
                + EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN + " TEXT,\n"
                + LOCATION_ON_IPHONE_IMAGE_URL_COLUMN + " TEXT,\n"
                + SHOW_TIME_AS_AVAILABLE_COLUMN + " INTEGER,\n"
                + SPEAKERS_COLUMN + " TEXT,\n"
                + EVALUATION_AVAILABLE_COLUMN + " INTEGER,\n"
                + EVALUATION_QUESTION_SET_ID_COLUMN + " INTEGER,\n"
                + LOCATION_COLUMN + " TEXT,\n"
                + SUPPORT_ASK_QUESTION_COLUMN + " INTEGER,\n"
                + BREAKOUT_COLUMN + " INTEGER,\n"
                + VISIBLE_FOR_ALL_USERS_COLUMN + " INTEGER,\n"
                + ACCEPT_STATUS_COLUMN + " TEXT,\n"
                + ATTENDEE_STATUS_COLUMN + " TEXT,\n"
                + ACCEPT_STATUS_ID_COLUMN + " INTEGER,\n"
                + ROOMID_COLUMN + " INTEGER,\n"
                + MAPITEMID_COLUMN + " INTEGER,\n"
                + LOCATION_DATA_ID_COLUMN + " INTEGER,\n"
                + ALLOW_VOTES_FOR_QUESTIONS_COLUMN + " INTEGER,\n"
                + LAST_MODIFIED_USER_I_D_COLUMN + " INTEGER,\n"
                + DISABLE_CHAT_COLUMN + " INTEGER,\n"
                + IS_ELECTIVE_COLUMN + " INTEGER,\n"
                + IS_USER_IN_SEATS_LIST_COLUMN + " INTEGER,\n"
                + TELECONFERENCE_URL_COLUMN + " TEXT,\n"
                + TELECONFERENCE_DETAILS_COLUMN + " TEXT);");
    }

    /**
     * Makes no change for any oldVersion, so an upgraded database keeps the events schema it
     * already had; a column added to createTable reaches only freshly created databases unless
     * this method alters the table.
     */
    public static void updateTable(SQLiteDatabase database, int oldVersion) {

    }
}
