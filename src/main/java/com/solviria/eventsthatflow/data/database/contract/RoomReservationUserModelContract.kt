/*
 * Defines the SQLite table of reservations made by users. Request.CREATE_TABLE joins one
 * definition for each constant in Column, so a column must be added or renamed in both objects
 * together. Every column name starts with room_reservation_user_model_, which keeps these columns
 * apart from those of other tables when rows are read through a join.
 */
package com.solviria.eventsthatflow.data.database.contract

interface RoomReservationUserModelContract {

    /**
     * Request pairs the table name with its schema, and a column added to Column is not stored
     * until it is also listed here with a SQLite type.
     */
    object Request {
        const val TABLE_NAME = "room_reservation_users"
        /**
         * SQLite has no boolean type, so flags such as REQUIRE_LUNCH, SHOW_TIME_AS_AVAILABLE and
         * the check-in options are INTEGER columns. Dates are INTEGER as well, so writers and
         * readers must use the same time unit. DIETARY_RESTRICTION_IDS keeps a whole list in one
         * TEXT column, so the code that writes it and the code that reads it have to agree on one
         * encoding.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.ROOM_RESERVATION_USER_ID}  INTEGER$ PRIMARY_KEY," +
                "${Column.ROOM_RESERVATION_USER_LOGIN}  TEXT," +
                "${Column.SEMINAR_ID}  INTEGER," +
                "${Column.START_DATE}  INTEGER," +
                "${Column.END_DATE}  INTEGER," +
                "${Column.START_DATE_UTC}  INTEGER," +
                "${Column.END_DATE_UTC}  INTEGER," +
                "${Column.NUMBER_OF_ATTENDEES}  INTEGER," +
                "${Column.SPECIAL_INSTRUCTIONS}  TEXT," +
                "${Column.CREATED_DATE_TIME}  INTEGER," +
                "${Column.REQUIRE_LUNCH}  INTEGER," +
                "${Column.REQUIRE_BREAKFAST}  INTEGER," +
                "${Column.APPOINTMENT_NAME}  TEXT," +
                "${Column.SHOW_TIME_AS_AVAILABLE}  INTEGER," +
                "${Column.REMINDER_SETTINGS_TYPE}  TEXT," +
                "${Column.REMINDER_SETTINGS_OVERRIDE_MINUTES_BEFORE}  INTEGER," +
                "${Column.DIETARY_RESTRICTION_IDS}  TEXT," +
                "${Column.IS_SUPPORT_VIDEO_CALL}  INTEGER," +
                "${Column.MEETING_ID}  TEXT," +
                "${Column.OPEN_TOK_SESSION_ID}  TEXT," +
                "${Column.SEMINAR_OPPORTUNITY_ID}  INTEGER," +
                "${Column.SEMINAR_OPPORTUNITY_OTHER}  TEXT," +
                "${Column.STATUS}  TEXT," +
                "${Column.CUSTOM_LOCATION}  TEXT," +
                "${Column.REAL_LOCATION_ID}  TEXT," +
                "${Column.RESERVATION_URL}  TEXT," +
                "${Column.CHECK_IN_CONFIG_IS_STANDARD}  INTEGER," +
                "${Column.CHECK_IN_CONFIG_IS_BADGE_SCAN}  INTEGER," +
                "${Column.CHECK_IN_CONFIG_IS_LEGAL_DISCLAIMER}  INTEGER," +
                "${Column.CHECK_IN_CONFIG_IS_SIGNATURE_CAPTURE}  INTEGER," +
                "${Column.TELECONFERENCE_URL}  TEXT," +
                "${Column.TELECONFERENCE_DETAILS}  TEXT," +
                "${Column.TELECONFERENCE_TYPE}  TEXT)"
    }

    /**
     * These column names are shared by the schema above and by every query or set of values that
     * reads or writes this table.
     */
    object Column {
        // Fields
        const val ROOM_RESERVATION_USER_ID = "room_reservation_user_model_room_reservation_user_id"
        const val ROOM_RESERVATION_USER_LOGIN = "room_reservation_user_model_room_reservation_user_login"
        const val SEMINAR_ID = "room_reservation_user_model_seminar_id"
        /**
         * Each reservation keeps its times twice, once in START_DATE and END_DATE and once in the
         * UTC columns, so updating one pair without the other leaves them out of step.
         */
        const val START_DATE = "room_reservation_user_model_start_date"
        const val END_DATE = "room_reservation_user_model_end_date"
        const val START_DATE_UTC = "room_reservation_user_model_start_date_utc"
        const val END_DATE_UTC = "room_reservation_user_model_end_date_utc"
        const val NUMBER_OF_ATTENDEES = "room_reservation_user_model_number_of_attendees"
        const val SPECIAL_INSTRUCTIONS = "room_reservation_user_model_special_instructions"
        const val CREATED_DATE_TIME = "room_reservation_user_model_created_date_time"
        const val REQUIRE_LUNCH = "room_reservation_user_model_require_lunch"
        const val REQUIRE_BREAKFAST = "room_reservation_user_model_require_breakfast"
        const val APPOINTMENT_NAME = "room_reservation_user_model_appointment_name"
        const val SHOW_TIME_AS_AVAILABLE = "room_reservation_user_model_show_time_as_available"
        /**
         * The reminder setting is split across two columns: a TEXT type and an INTEGER minute
         * count.
         */
        const val REMINDER_SETTINGS_TYPE = "room_reservation_user_model_reminder_settings_type"
        const val REMINDER_SETTINGS_OVERRIDE_MINUTES_BEFORE = "room_reservation_user_model_reminder_settings_override_minutes_before"
        const val DIETARY_RESTRICTION_IDS = "room_reservation_user_model_dietary_restriction_ids"
        const val IS_SUPPORT_VIDEO_CALL = "room_reservation_user_model_is_support_video_call"
        const val MEETING_ID = "room_reservation_user_model_meeting_id"
        const val OPEN_TOK_SESSION_ID = "room_reservation_user_model_open_tok_session_id"
        const val SEMINAR_OPPORTUNITY_ID = "room_reservation_user_model_seminar_opportunity_ID"
        const val SEMINAR_OPPORTUNITY_OTHER = "room_reservation_user_model_seminar_opportunity_other"
        /**
         * From STATUS to RESERVATION_URL the names carry a seminar_ segment after the prefix. The
         * table uses these exact strings, so queries should use the constants and not retyped
         * names.
         */
        const val STATUS = "room_reservation_user_model_seminar_status"
        const val CUSTOM_LOCATION = "room_reservation_user_model_seminar_custom_location"
        const val REAL_LOCATION_ID = "room_reservation_user_model_seminar_real_location_ID"
        const val RESERVATION_URL = "room_reservation_user_model_seminar_reservation_url"
        /**
         * Each check-in option is its own column and not part of one combined value, so any mix of
         * them can be set on a reservation.
         */
        const val CHECK_IN_CONFIG_IS_STANDARD = "room_reservation_user_model_check_in_config_is_standard"
        const val CHECK_IN_CONFIG_IS_BADGE_SCAN = "room_reservation_user_model_check_in_config_is_badge_scan"
        const val CHECK_IN_CONFIG_IS_LEGAL_DISCLAIMER = "room_reservation_user_model_check_in_config_is_legal_disclaimer"
        const val CHECK_IN_CONFIG_IS_SIGNATURE_CAPTURE = "room_reservation_user_model_check_in_config_is_signature_capture"
        /**
         * The teleconference columns are TEXT with no constraint, so each stays NULL when a row is
         * inserted without it.
         */
        const val TELECONFERENCE_URL = "room_reservation_user_model_teleconference_url"
        const val TELECONFERENCE_DETAILS = "room_reservation_user_model_teleconference_details"
        const val TELECONFERENCE_TYPE = "room_reservation_user_model_teleconference_type"
    }
}
