/*
 * Holds the name and column names of the room_reservation_users table and the SQL that creates it.
 * Each constant names one column per field of RoomReservationUserModelEntity. The put and get
 * resolvers repeat these names as literal strings, so changing a value here without editing them
 * breaks reads and writes. createTable has to run against a database that lacks this table, since
 * its CREATE TABLE has no IF NOT EXISTS clause and SQLite rejects creating a table that already
 * exists. updateTable takes the version being upgraded from and runs no SQL.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Constant holder only; every member is static.
 */
public final class RoomReservationUserModelEntityTable {

    /**
     * Table name used by createTable and by the put resolver's insert and update queries.
     */
    public static final String NAME = "room_reservation_users";

    /**
     * Primary key, declared INTEGER PRIMARY KEY below, which in SQLite makes it an alias for the
     * rowid, so it is unique and never NULL.
     */
    public static final String ROOM_RESERVATION_USER_ID_COLUMN = "room_reservation_user_model_room_reservation_user_id";

    public static final String ROOM_RESERVATION_USER_LOGIN_COLUMN = "room_reservation_user_model_room_reservation_user_login";

    public static final String SEMINAR_ID_COLUMN = "room_reservation_user_model_seminar_id";

    /**
     * Date and time columns are INTEGER and read back with getLong; the shown code does not fix
     * their unit.
     */
    public static final String START_DATE_COLUMN = "room_reservation_user_model_start_date";

    public static final String END_DATE_COLUMN = "room_reservation_user_model_end_date";

    public static final String START_DATE_U_T_C_COLUMN = "room_reservation_user_model_start_date_utc";

    public static final String END_DATE_U_T_C_COLUMN = "room_reservation_user_model_end_date_utc";

    public static final String NUMBER_OF_ATTENDEES_COLUMN = "room_reservation_user_model_number_of_attendees";

    public static final String SPECIAL_INSTRUCTIONS_COLUMN = "room_reservation_user_model_special_instructions";

    public static final String CREATED_DATE_TIME_COLUMN = "room_reservation_user_model_created_date_time";

    /**
     * Flag columns like this one are INTEGER holding 1 or 0 as written from a Boolean, or NULL.
     */
    public static final String REQUIRE_LUNCH_COLUMN = "room_reservation_user_model_require_lunch";

    public static final String REQUIRE_BREAKFAST_COLUMN = "room_reservation_user_model_require_breakfast";

    public static final String APPOINTMENT_NAME_COLUMN = "room_reservation_user_model_appointment_name";

    public static final String SHOW_TIME_AS_AVAILABLE_COLUMN = "room_reservation_user_model_show_time_as_available";

    /**
     * Constant names here join words without an underscore (SETTINGSTYPE); only the string value
     * matters to SQL and to the resolvers.
     */
    public static final String REMINDER_SETTINGSTYPE_COLUMN = "room_reservation_user_model_reminder_settings_type";

    public static final String REMINDER_SETTINGSOVERRIDE_MINUTES_BEFORE_COLUMN = "room_reservation_user_model_reminder_settings_override_minutes_before";

    public static final String DIETARY_RESTRICTION_IDS_COLUMN = "room_reservation_user_model_dietary_restriction_ids";
    public static final String IS_SUPPORT_VIDEO_CALL_COLUMN = "room_reservation_user_model_is_support_video_call";

    public static final String MEETING_ID_COLUMN = "room_reservation_user_model_meeting_id";
    public static final String OPEN_TOK_SESSION_ID_COLUMN = "room_reservation_user_model_open_tok_session_id";
    /**
     * The value ends in uppercase ID, as does REAL_LOCATION_ID_COLUMN; the resolvers spell both
     * the same way.
     */
    public static final String SEMINAROPPORTUNITYID_COLUMN = "room_reservation_user_model_seminar_opportunity_ID";
    public static final String SEMINAR_OPPORTUNITY_OTHER_COLUMN = "room_reservation_user_model_seminar_opportunity_other";
    public static final String STATUS_COLUMN = "room_reservation_user_model_seminar_status";
    public static final String CUSTOM_LOCATION_COLUMN = "room_reservation_user_model_seminar_custom_location";
    public static final String REAL_LOCATION_ID_COLUMN = "room_reservation_user_model_seminar_real_location_ID";
    public static final String RESERVATION_URL_COLUMN = "room_reservation_user_model_seminar_reservation_url";

    public static final String CHECK_IN_CONFIGIS_STANDARD_COLUMN = "room_reservation_user_model_check_in_config_is_standard";
    public static final String CHECK_IN_CONFIGIS_BADGE_SCAN_COLUMN = "room_reservation_user_model_check_in_config_is_badge_scan";
    public static final String CHECK_IN_CONFIGIS_LEGAL_DISCLAIMER_COLUMN = "room_reservation_user_model_check_in_config_is_legal_disclaimer";
    public static final String CHECK_IN_CONFIGIS_SIGNATURE_CAPTURE_COLUMN = "room_reservation_user_model_check_in_config_is_signature_capture";

    public static final String TELECONFERENCE_URL_COLUMN = "room_reservation_user_model_teleconference_url";

    public static final String TELECONFERENCE_DETAILS_COLUMN = "room_reservation_user_model_teleconference_details";

    public static final String TELECONFERENCE_TYPE_COLUMN = "room_reservation_user_model_teleconference_type";

    /**
     * Private so the class cannot be instantiated.
     */
    private RoomReservationUserModelEntityTable() {
    }

    /**
     * Creates {@link #NAME} database table.
     *
     * @param db database to be used for table creation.
     */
    public static void createTable(SQLiteDatabase db) {
        // Builds one CREATE TABLE statement from the constants; the newline after each column only
        // spaces the SQL. This order is the table's physical order, which the resolvers do not
        // rely on because they look columns up by name; for example, reservation_url is declared
        // before real_location_ID here but read after it. Only the id carries a constraint, and
        // every other column accepts NULL.
        db.execSQL(
                "CREATE TABLE " + NAME + " (" +
                        ROOM_RESERVATION_USER_ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                        ROOM_RESERVATION_USER_LOGIN_COLUMN + " TEXT,\n" +
                        SEMINAR_ID_COLUMN + " INTEGER,\n" +
                        START_DATE_COLUMN + " INTEGER,\n" +
                        END_DATE_COLUMN + " INTEGER,\n" +
                        START_DATE_U_T_C_COLUMN + " INTEGER,\n" +
                        END_DATE_U_T_C_COLUMN + " INTEGER,\n" +
                        NUMBER_OF_ATTENDEES_COLUMN + " INTEGER,\n" +
                        SPECIAL_INSTRUCTIONS_COLUMN + " TEXT,\n" +
                        CREATED_DATE_TIME_COLUMN + " INTEGER,\n" +
                        REQUIRE_LUNCH_COLUMN + " INTEGER,\n" +
                        REQUIRE_BREAKFAST_COLUMN + " INTEGER,\n" +
                        APPOINTMENT_NAME_COLUMN + " TEXT,\n" +
                        SHOW_TIME_AS_AVAILABLE_COLUMN + " INTEGER,\n" +
                        REMINDER_SETTINGSTYPE_COLUMN + " TEXT,\n" +
                        REMINDER_SETTINGSOVERRIDE_MINUTES_BEFORE_COLUMN + " INTEGER,\n" +
                        DIETARY_RESTRICTION_IDS_COLUMN + " TEXT,\n" +
                        IS_SUPPORT_VIDEO_CALL_COLUMN + " INTEGER,\n" +
                        MEETING_ID_COLUMN + " TEXT,\n" +
                        OPEN_TOK_SESSION_ID_COLUMN + " TEXT,\n" +
                        SEMINAROPPORTUNITYID_COLUMN + " INTEGER,\n" +
                        SEMINAR_OPPORTUNITY_OTHER_COLUMN + " TEXT,\n" +
                        STATUS_COLUMN + " TEXT,\n" +
                        CUSTOM_LOCATION_COLUMN + " TEXT,\n" +
                        RESERVATION_URL_COLUMN + " TEXT,\n" +
                        REAL_LOCATION_ID_COLUMN + " TEXT,\n" +
                        CHECK_IN_CONFIGIS_STANDARD_COLUMN + " INTEGER,\n" +
                        CHECK_IN_CONFIGIS_BADGE_SCAN_COLUMN + " INTEGER,\n" +
                        CHECK_IN_CONFIGIS_LEGAL_DISCLAIMER_COLUMN + " INTEGER,\n" +
                        CHECK_IN_CONFIGIS_SIGNATURE_CAPTURE_COLUMN + " INTEGER,\n" +
                        TELECONFERENCE_URL_COLUMN + " TEXT,\n" +
                        TELECONFERENCE_DETAILS_COLUMN + " TEXT,\n" +
                        TELECONFERENCE_TYPE_COLUMN + " TEXT" +
                        ");"
        );

    }

    /**
     * Receives the schema version being upgraded from; the body runs no statements, so an upgrade
     * leaves this table as createTable made it.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
