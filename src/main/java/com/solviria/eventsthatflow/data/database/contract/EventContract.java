/*
 * Schema for the events table, pairing Column names with a CREATE_TABLE string written with
 * literal type fragments. UNIQUE_ID is the primary key, and EVENT_ID is a plain INTEGER with no
 * UNIQUE constraint, so several rows may share one EVENT_ID. Flags are INTEGER and several
 * identifiers are TEXT, so readers must use the getter that matches each declared type.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface EventContract {

    interface Column {

        /**
         * Every name carries the event_ prefix; the Java constant names do not always match the
         * strings, so queries must go through the constants.
         */
        public static final String UNIQUE_ID = "event_unique_id";
        public static final String EVENT_ID = "event_event_id";
        public static final String SEMINAR_VERSION_ID = "event_seminar_version_id";
        public static final String ENTITY_EVENT_TYPE = "event_entity_event_type";
        public static final String ORIGIN_NAME = "event_origin_name";
        public static final String NAME = "event_name";
        public static final String SUBTITLE = "event_subtitle";
        public static final String POST_SUB_TITLE = "event_post_sub_title";
        public static final String DESCRIPTION = "event_description";
        /**
         * IS_SPLIT, ALL_DAY_EVENT and the other yes/no columns are INTEGER, since SQLite has no
         * boolean type.
         */
        public static final String IS_SPLIT = "event_is_split";
        /**
         * START_DATE_TIME and END_DATE_TIME are declared INTEGER, which gives them integer
         * affinity in SQLite.
         */
        public static final String START_DATE_TIME = "event_start_date_time";
        public static final String END_DATE_TIME = "event_end_date_time";
        public static final String ALL_DAY_EVENT = "event_all_day_event";
        public static final String EVENT_IPHONE_MEDIUM_IMAGE_URL = "event_event_iphone_medium_image_url";
        public static final String EVENT_IPAD_DETAIL_IMAGE_URL = "event_event_ipad_detail_image_url";
        public static final String LOCATION_ON_IPHONE_IMAGE_URL = "event_location_on_iphone_image_url";
        /**
         * ROOM_ID and MAP_ITEM_ID are declared TEXT, while LOCATION_DATA_ID and
         * EVALUATION_QUESTION_SET_ID are INTEGER.
         */
        public static final String ROOM_ID = "event_room_id";
        public static final String MAP_ITEM_ID = "event_map_item_id";
        public static final String SHOW_TIME_AS_AVAILABLE = "event_show_time_as_available";
        /**
         * SPEAKERS is a single TEXT column, so any list of speakers must be encoded into one
         * string per event row.
         */
        public static final String SPEAKERS = "event_speakers";
        public static final String EVALUATION_AVAILABLE = "event_evaluation_available";
        public static final String EVALUATION_QUESTION_SET_ID = "event_evaluation_question_set_id";
        public static final String LOCATION = "event_location";
        public static final String SUPPORT_ASK_QUESTION = "event_support_ask_question";
        public static final String IS_BREAKOUT = "event_is_breakout";
        public static final String VISIBLE_FOR_ALL_USERS = "event_visible_for_all_users";
        /**
         * ACCEPT_STATUS is TEXT and ACCEPT_STATUS_ID is INTEGER; they are separate columns, and
         * the schema does not keep them in step.
         */
        public static final String ACCEPT_STATUS = "event_accept_status";
        public static final String ACCEPT_STATUS_ID = "event_accept_status_id";
        public static final String LOCATION_DATA_ID = "event_location_data_id";
        public static final String ATTENDEE_STATUS = "event_attendee_status";
        public static final String ALLOW_VOTES_FOR_QUESTIONS = "event_allow_votes_for_questions";
        public static final String DISABLE_CHAT = "event_disable_chat";
        public static final String LAST_MODIFIED_USER_ID = "event_last_modified_user_id";
        public static final String IS_ELECTIVE = "event_is_elective";
        /**
         * The constant is IS_USER_IN_SEATS_LIST, but the column string is
         * event_is_user_in_seat_list, with no s.
         */
        public static final String IS_USER_IN_SEATS_LIST = "event_is_user_in_seat_list";

        /**
         * The teleconference columns close the table, and TELECONFERENCE_DETAILS ends the
         * statement with ")".
         */
        public static final String TELECONFERENCE_URL = "event_teleconference_url";
        public static final String TELECONFERENCE_DETAILS = "event_teleconference_details";

    }

    interface Request {

        String TABLE_NAME = "events";

        /**
         * Yields "CREATE TABLE events (event_unique_id INTEGER PRIMARY KEY, event_event_id
         * INTEGER, ...". Each fragment ends in ", " except the last, so a new column appended at
         * the end must move the closing parenthesis after it.
         */
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + Column.UNIQUE_ID + " INTEGER PRIMARY KEY, "

                + Column.EVENT_ID + " INTEGER, "
                + Column.SEMINAR_VERSION_ID + " INTEGER, "
                + Column.ENTITY_EVENT_TYPE + " TEXT, "
                + Column.ORIGIN_NAME + " TEXT, "
                + Column.NAME + " TEXT, "
                + Column.SUBTITLE + " TEXT, "
                + Column.POST_SUB_TITLE + " TEXT, "
                + Column.DESCRIPTION + " TEXT, "
                + Column.IS_SPLIT + " INTEGER, "
                + Column.START_DATE_TIME + " INTEGER, "
                + Column.END_DATE_TIME + " INTEGER, "
                + Column.ALL_DAY_EVENT + " INTEGER, "
                + Column.EVENT_IPHONE_MEDIUM_IMAGE_URL + " TEXT, "
                + Column.EVENT_IPAD_DETAIL_IMAGE_URL + " TEXT, "
                + Column.LOCATION_ON_IPHONE_IMAGE_URL + " TEXT, "
                + Column.ROOM_ID + " TEXT, "
                + Column.MAP_ITEM_ID + " TEXT, "
                + Column.SHOW_TIME_AS_AVAILABLE + " INTEGER, "
                + Column.SPEAKERS + " TEXT, "
                + Column.EVALUATION_AVAILABLE + " INTEGER, "
                + Column.EVALUATION_QUESTION_SET_ID + " INTEGER, "
                + Column.LOCATION + " TEXT, "
                + Column.SUPPORT_ASK_QUESTION + " INTEGER, "
                + Column.IS_BREAKOUT + " INTEGER, "
                + Column.VISIBLE_FOR_ALL_USERS + " INTEGER, "
                + Column.ACCEPT_STATUS + " TEXT, "
                + Column.ACCEPT_STATUS_ID + " INTEGER, "
                + Column.LOCATION_DATA_ID + " INTEGER, "
                + Column.ATTENDEE_STATUS + " TEXT, "
                + Column.ALLOW_VOTES_FOR_QUESTIONS + " INTEGER, "
                + Column.DISABLE_CHAT + " INTEGER, "
                + Column.LAST_MODIFIED_USER_ID + " INTEGER, "
                + Column.IS_ELECTIVE + " INTEGER, "
                + Column.IS_USER_IN_SEATS_LIST + " INTEGER, "

                + Column.TELECONFERENCE_URL + " TEXT, "
                + Column.TELECONFERENCE_DETAILS + " TEXT)";

    }
}
