/*
 * Defines the SQLite schema for the events_elective table: a table name, one string constant per
 * column, and a createTable method that joins those constants into a single CREATE TABLE
 * statement. Every column name carries the "event_elective_" prefix, so these names differ from
 * the unprefixed column names of event_elective_item_entities in the same package. Yes/no fields
 * such as the seat-list and waiting-list flags are declared INTEGER because SQLite has no boolean
 * type. Code that reads or writes this table must use these constants so that its column names
 * match the ones created here.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class EventElectiveEntityTable {
    /**
     * Hide no-arg constructor to avoid instantiation of table class.
     */
    private EventElectiveEntityTable(){}

    /**
     * Table name used by createTable. Renaming it changes only the name of tables created
     * afterwards; a database that already exists keeps its rows under the old name.
     */
    public static final String NAME = "events_elective";

    public static final String SEATS_LEFT_COUNT_COLUMN = "event_elective_seats_left_count";

    public static final String WAITING_COUNT_COLUMN = "event_elective_waiting_count";

    public static final String SUPPORT_WAITING_QUEUE_COLUMN = "event_elective_support_waiting_queue";

    public static final String IS_USER_IN_SEATS_LIST_COLUMN = "event_elective_is_user_in_seats_list";

    public static final String IS_USER_IN_WAITING_LIST_COLUMN = "event_elective_is_user_in_waiting_list";

    /**
     * Declared INTEGER PRIMARY KEY in createTable, so SQLite treats it as the rowid alias. A row
     * inserted without a value gets one assigned, and inserting a second row with an existing
     * value fails with a constraint conflict.
     */
    public static final String UNIQUE_ID_COLUMN = "event_elective_unique_id";

    /**
     * Kept apart from the unique id and not declared unique or primary, so several rows of this
     * table may carry the same event id.
     */
    public static final String EVENT_ID_COLUMN = "event_elective_event_id";

    public static final String SEMINAR_VERSION_ID_COLUMN = "event_elective_seminar_version_id";

    public static final String ENTITY_EVENT_TYPE_COLUMN = "event_elective_entity_event_type";

    public static final String ORIGIN_NAME_COLUMN = "event_elective_origin_name";

    public static final String NAME_COLUMN = "event_elective_name";

    public static final String SUBTITLE_COLUMN = "event_elective_subtitle";

    public static final String POST_SUB_TITLE_COLUMN = "event_elective_post_sub_title";

    public static final String DESCRIPTION_COLUMN = "event_elective_description";

    /**
     * Stored as INTEGER like every other flag column here, because SQLite holds booleans as
     * numbers.
     */
    public static final String IS_SPLIT_COLUMN = "event_elective_is_split";

    public static final String START_DATE_TIME_COLUMN = "event_elective_start_date_time";

    public static final String END_DATE_TIME_COLUMN = "event_elective_end_date_time";

    public static final String ALL_DAY_EVENT_COLUMN = "event_elective_all_day_event";

    public static final String EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN = "event_elective_event_iphone_medium_image_url";

    public static final String EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN = "event_elective_event_ipad_detail_image_url";

    public static final String LOCATION_ON_IPHONE_IMAGE_URL_COLUMN = "event_elective_location_on_iphone_image_url";

    public static final String SHOW_TIME_AS_AVAILABLE_COLUMN = "event_elective_show_time_as_available";

    public static final String SPEAKERS_COLUMN = "event_elective_speakers";

    public static final String LOCATION_COLUMN = "event_elective_location";

    public static final String SUPPORT_ASK_QUESTION_COLUMN = "event_elective_support_ask_question";

    public static final String IS_BREAKOUT_COLUMN = "event_elective_is_breakout";

    public static final String VISIBLE_FOR_ALL_USERS_COLUMN = "event_elective_visible_for_all_users";

    public static final String TIME_ZONE_ID_COLUMN = "event_elective_time_zone_id";

    public static final String TIME_ZONE_ABBR_COLUMN = "event_elective_time_zone_abbr";

    /**
     * An INTEGER count of minutes, kept separately from the time zone id and abbreviation text
     * columns above.
     */
    public static final String TIME_ZONE_OFFSET_MINUTES_COLUMN = "event_elective_time_zone_offset_minutes";

    public static final String ATTENDEE_STATUS_COLUMN = "event_elective_attendee_status";

    public static final String ACCEPT_STATUS_COLUMN = "event_elective_accept_status";

    public static final String ACCEPT_STATUS_ID_COLUMN = "event_elective_accept_status_id";

    public static final String ALLOW_VOTES_FOR_QUESTIONS_COLUMN = "event_elective_allow_votes_for_questions";

    public static final String ROOMID_COLUMN = "event_elective_room_id";

    public static final String MAPITEMID_COLUMN = "event_elective_map_item_id";

    public static final String LOCATIONID_COLUMN = "event_elective_location_data";

    public static final String LAST_MODIFIED_USER_I_D_COLUMN = "event_elective_last_modified_user_id";

    public static final String DISABLE_CHAT_COLUMN = "event_elective_disable_chat";


    /**
     * Creates events_elective table
     *
     * @param db SQLiteDatabase
     */
    public static void createTable(SQLiteDatabase db) {
        // Plain CREATE TABLE without IF NOT EXISTS, so running it against a database that already
        // has this table makes execSQL throw an SQLException; it belongs only where the database
        // is first created. Every column line ends in a comma except the last, which closes the
        // parenthesis; a new column needs its own comma-terminated line before
        // DISABLE_CHAT_COLUMN. The "\n" pieces are only whitespace inside the SQL. No NOT NULL or
        // DEFAULT constraints are declared, so every column except the primary key accepts NULL.
        db.execSQL("CREATE TABLE " + NAME + " (" +
                SEATS_LEFT_COUNT_COLUMN + " INTEGER,\n" +
                WAITING_COUNT_COLUMN + " INTEGER,\n" +
                SUPPORT_WAITING_QUEUE_COLUMN + " INTEGER,\n" +
                IS_USER_IN_SEATS_LIST_COLUMN + " INTEGER,\n" +
                IS_USER_IN_WAITING_LIST_COLUMN + " INTEGER,\n" +
                UNIQUE_ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                EVENT_ID_COLUMN + " INTEGER,\n" +
                SEMINAR_VERSION_ID_COLUMN + " INTEGER,\n" +
                ENTITY_EVENT_TYPE_COLUMN + " TEXT,\n" +
                ORIGIN_NAME_COLUMN + " TEXT,\n" +
                NAME_COLUMN + " TEXT,\n" +
                SUBTITLE_COLUMN + " TEXT,\n" +
                POST_SUB_TITLE_COLUMN + " TEXT,\n" +
                DESCRIPTION_COLUMN + " TEXT,\n" +
                IS_SPLIT_COLUMN + " INTEGER,\n" +
                START_DATE_TIME_COLUMN + " INTEGER,\n" +
                END_DATE_TIME_COLUMN + " INTEGER,\n" +
                ALL_DAY_EVENT_COLUMN + " INTEGER,\n" +
                EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN + " TEXT,\n" +
                EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN + " TEXT,\n" +
                LOCATION_ON_IPHONE_IMAGE_URL_COLUMN + " TEXT,\n" +
                SHOW_TIME_AS_AVAILABLE_COLUMN + " INTEGER,\n" +
                SPEAKERS_COLUMN + " TEXT,\n" +
                LOCATION_COLUMN + " TEXT,\n" +
                SUPPORT_ASK_QUESTION_COLUMN + " INTEGER,\n" +
                IS_BREAKOUT_COLUMN + " INTEGER,\n" +
                VISIBLE_FOR_ALL_USERS_COLUMN + " INTEGER,\n" +
                TIME_ZONE_ID_COLUMN + " TEXT,\n" +
                TIME_ZONE_ABBR_COLUMN + " TEXT,\n" +
                TIME_ZONE_OFFSET_MINUTES_COLUMN + " INTEGER,\n" +
                ATTENDEE_STATUS_COLUMN + " TEXT,\n" +
                ACCEPT_STATUS_COLUMN + " TEXT,\n" +
                ACCEPT_STATUS_ID_COLUMN + " INTEGER,\n" +
                ALLOW_VOTES_FOR_QUESTIONS_COLUMN + " INTEGER,\n" +
                ROOMID_COLUMN + " INTEGER,\n" +
                MAPITEMID_COLUMN + " INTEGER,\n" +
                LOCATIONID_COLUMN + " INTEGER,\n" +
                LAST_MODIFIED_USER_I_D_COLUMN + " INTEGER,\n" +
                DISABLE_CHAT_COLUMN + " INTEGER);");
    }

    /**
     * Un-used yet
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {}
}
