/*
 * Defines the events_elective table: one row per elective entry with seat and waiting counts, user
 * seat/waiting-list flags, schedule, time zone, image URLs and question and chat settings. Request
 * holds the table name and CREATE TABLE string, and Column holds thirty-nine
 * event_elective_-prefixed names, all used in the statement. The table's column order comes from
 * CREATE_TABLE, not from Column. For example, LOCATION_DATA_ID follows ATTENDEE_STATUS in the
 * table although it is declared last, so code reading columns by position must follow the
 * statement.
 */
package com.solviria.eventsthatflow.data.database.contract

interface EventElectiveContract {
    object Request {
        const val TABLE_NAME = "events_elective"
        /**
         * Each fragment has two spaces before its type, which SQL ignores. Every fragment ends in
         * a trailing comma except the last, which is followed by the closing parenthesis.
         */
        const val CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                Column.SEATS_LEFT_COUNT + "  INTEGER, " +
                Column.WAITING_COUNT + "  INTEGER, " +
                Column.SUPPORT_WAITING_QUEUE + "  INTEGER, " +
                Column.IS_USER_IN_SEATS_LIST + "  INTEGER, " +
                Column.IS_USER_IN_WAITING_LIST + "  INTEGER, " +
                Column.UNIQUE_ID + "  INTEGER PRIMARY KEY, " +
                Column.EVENT_ID + "  INTEGER, " +
                Column.SEMINAR_VERSION_ID + "  INTEGER, " +
                Column.ENTITY_EVENT_TYPE + "  TEXT, " +
                Column.ORIGIN_NAME + "  TEXT, " +
                Column.NAME + "  TEXT, " +
                Column.SUBTITLE + "  TEXT, " +
                Column.POST_SUB_TITLE + "  TEXT, " +
                Column.DESCRIPTION + "  TEXT, " +
                Column.IS_SPLIT + "  INTEGER, " +
                Column.START_DATE_TIME + "  INTEGER, " +
                Column.END_DATE_TIME + "  INTEGER, " +
                Column.ALL_DAY_EVENT + "  INTEGER, " +
                Column.EVENT_IPHONE_MEDIUM_IMAGE_URL + "  TEXT, " +
                Column.EVENT_IPAD_DETAIL_IMAGE_URL + "  TEXT, " +
                Column.LOCATION_ON_IPHONE_IMAGE_URL + "  TEXT, " +
                Column.ROOM_ID + "  TEXT, " +
                Column.MAP_ITEM_ID + "  TEXT, " +
                Column.SHOW_TIME_AS_AVAILABLE + "  INTEGER, " +
                Column.SPEAKERS + "  TEXT, " +
                Column.LOCATION + "  TEXT, " +
                Column.SUPPORT_ASK_QUESTION + "  INTEGER, " +
                Column.IS_BREAKOUT + "  INTEGER, " +
                Column.VISIBLE_FOR_ALL_USERS + "  INTEGER, " +
                Column.TIME_ZONE_ID + "  TEXT, " +
                Column.TIME_ZONE_ABBR + "  TEXT, " +
                Column.TIME_ZONE_OFFSET_MINUTES + "  INTEGER, " +
                Column.ATTENDEE_STATUS + "  TEXT, " +
                Column.LOCATION_DATA_ID + "  INTEGER, " +
                Column.ACCEPT_STATUS + "  TEXT, " +
                Column.ACCEPT_STATUS_ID + "  INTEGER, " +
                Column.ALLOW_VOTES_FOR_QUESTIONS + "  INTEGER, " +
                Column.DISABLE_CHAT + "  INTEGER, " +
                Column.LAST_MODIFIED_USER_ID + "  INTEGER" +
                ")"
    }

    object Column {
        const val SEATS_LEFT_COUNT = "event_elective_seats_left_count"
        const val WAITING_COUNT = "event_elective_waiting_count"
        const val SUPPORT_WAITING_QUEUE = "event_elective_support_waiting_queue"
        const val IS_USER_IN_SEATS_LIST = "event_elective_is_user_in_seats_list"
        const val IS_USER_IN_WAITING_LIST = "event_elective_is_user_in_waiting_list"
        const val UNIQUE_ID = "event_elective_unique_id"
        const val EVENT_ID = "event_elective_event_id"
        const val SEMINAR_VERSION_ID = "event_elective_seminar_version_id"
        const val ENTITY_EVENT_TYPE = "event_elective_entity_event_type"
        const val ORIGIN_NAME = "event_elective_origin_name"
        const val NAME = "event_elective_name"
        const val SUBTITLE = "event_elective_subtitle"
        const val POST_SUB_TITLE = "event_elective_post_sub_title"
        const val DESCRIPTION = "event_elective_description"
        const val IS_SPLIT = "event_elective_is_split"
        const val START_DATE_TIME = "event_elective_start_date_time"
        const val END_DATE_TIME = "event_elective_end_date_time"
        const val ALL_DAY_EVENT = "event_elective_all_day_event"
        const val EVENT_IPHONE_MEDIUM_IMAGE_URL = "event_elective_event_iphone_medium_image_url"
        const val EVENT_IPAD_DETAIL_IMAGE_URL = "event_elective_event_ipad_detail_image_url"
        const val LOCATION_ON_IPHONE_IMAGE_URL = "event_elective_location_on_iphone_image_url"
        const val ROOM_ID = "event_elective_room_id"
        const val MAP_ITEM_ID = "event_elective_map_item_id"
        const val SHOW_TIME_AS_AVAILABLE = "event_elective_show_time_as_available"
        const val SPEAKERS = "event_elective_speakers"
        const val LOCATION = "event_elective_location"
        const val SUPPORT_ASK_QUESTION = "event_elective_support_ask_question"
        const val IS_BREAKOUT = "event_elective_is_breakout"
        const val VISIBLE_FOR_ALL_USERS = "event_elective_visible_for_all_users"
        const val TIME_ZONE_ID = "event_elective_time_zone_id"
        const val TIME_ZONE_ABBR = "event_elective_time_zone_abbr"
        const val TIME_ZONE_OFFSET_MINUTES = "event_elective_time_zone_offset_minutes"
        const val ATTENDEE_STATUS = "event_elective_attendee_status"
        const val ACCEPT_STATUS = "event_elective_accept_status"
        const val ACCEPT_STATUS_ID = "event_elective_accept_status_id"
        const val ALLOW_VOTES_FOR_QUESTIONS = "event_elective_allow_votes_for_questions"
        const val DISABLE_CHAT = "event_elective_disable_chat"
        const val LAST_MODIFIED_USER_ID = "event_elective_last_modified_user_id"
        /**
         * The stored name is event_elective_location_data, with no _id suffix, so SQL must use
         * this constant instead of rebuilding the name from the constant's name.
         */
        const val LOCATION_DATA_ID = "event_elective_location_data"
    }


}
