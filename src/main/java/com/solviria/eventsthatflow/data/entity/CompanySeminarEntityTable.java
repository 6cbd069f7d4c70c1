/*
 * Holds the schema of company_seminar_table: the table and column names as constants, plus
 * createTable, which issues the SQL that builds the table. That SQL declares sixty columns, with
 * the same names and order as the values that CompanySeminarEntityStorIOSQLitePutResolver writes.
 * The constants, the put resolver's literals and the SQL text are separate copies of each name, so
 * renaming a column means changing all three. company_seminar_name is the only key, so no two rows
 * share the same non-null name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Final with a private constructor, so it serves only as a holder of static members and cannot be
 * instantiated or subclassed from outside.
 */
public final class CompanySeminarEntityTable {
    private CompanySeminarEntityTable() { }

    /**
     * Matches the table string that the put resolver passes to its insert and update queries.
     * Changing it here alone leaves those queries and the CREATE TABLE text on the old name.
     */
    public static final String NAME = "company_seminar_table";

    /**
     * Both the version id and the id are INTEGER columns, and neither is a key; rows are
     * identified by name instead.
     */
    public static final String VERSION_ID_COLUMN = "company_seminar_version_id";

    public static final String ID_COLUMN = "company_seminar_id";

    public static final String IS_PRIMARY_COLUMN = "company_seminar_is_primary";

    /**
     * The primary key column. The put resolver's update query matches on it, so this value decides
     * between an update and an insert.
     */
    public static final String NAME_COLUMN = "company_seminar_name";

    public static final String SHORT_NAME_COLUMN = "company_seminar_short_name";

    public static final String DESCRIPTION_COLUMN = "company_seminar_description";

    /**
     * The stored column text is company_seminar_description_html, which is the string to search
     * for when tracing this column in SQL.
     */
    public static final String DESCRIPTION_H_T_M_L_COLUMN = "company_seminar_description_html";

    public static final String SEMINAR_COUNTRY_COLUMN = "company_seminar_seminar_country";

    public static final String SEMINAR_CITY_COLUMN = "company_seminar_seminar_city";

    public static final String SEMINAR_STATE_COLUMN = "company_seminar_seminar_state";

    public static final String SEMINAR_ZIP_COLUMN = "company_seminar_seminar_zip";

    /**
     * Declared TEXT, unlike the three show_user columns that follow, which are INTEGER.
     */
    public static final String SEMINAR_PEOPLE_DISPLAY_KIND_COLUMN = "company_seminar_seminar_people_display_kind";

    public static final String SHOW_USER_TITLE_COLUMN = "company_seminar_show_user_title";

    public static final String SHOW_USER_COMPANY_COLUMN = "company_seminar_show_user_company";

    public static final String SHOW_USER_DEPARTMENT_COLUMN = "company_seminar_show_user_department";

    /**
     * Start and end times are INTEGER columns, while the seminar date string two columns on is
     * TEXT.
     */
    public static final String START_DATE_TIME_COLUMN = "company_seminar_start_date_time";

    public static final String END_DATE_TIME_COLUMN = "company_seminar_end_date_time";

    public static final String SEMINAR_DATE_STRING_COLUMN = "company_seminar_seminar_date_string";

    public static final String INTRO_VIDEO_PATH_COLUMN = "company_seminar_intro_video_path";

    public static final String IMAGE_PATH_COLUMN = "company_seminar_image_path";

    public static final String IPAD_BACKGROUND_IMAGE_PATH_COLUMN = "company_seminar_ipad_background_image_path";

    public static final String IPHONE_BACKGROUND_IMAGE_PATH_COLUMN = "company_seminar_iphone_background_image_path";

    public static final String IPAD_HOME_LOGO_IMAGE_PATH_COLUMN = "company_seminar_ipad_home_logo_image_path";

    public static final String IPHONE_HOME_LOGO_IMAGE_PATH_COLUMN = "company_seminar_iphone_home_logo_image_path";

    public static final String CLIENT_LOGO_IMAGE_COLUMN = "company_seminar_client_logo_image";

    public static final String SITE_BACKGROUND_IMAGE_PATH_COLUMN = "company_seminar_site_background_image_path";

    public static final String SITE_IMAGE_IN_LIST_PATH_COLUMN = "company_seminar_site_image_in_list_path";

    /**
     * This column name contains a capital P. SQLite compares column names without regard to case,
     * so SQL may spell it in any case.
     */
    public static final String I_PHONE_LIST_IMAGE_PATH_COLUMN = "company_seminar_iPhone_list_image_path";

    /**
     * The stored text reads website as one word.
     */
    public static final String WEB_SITE_LIST_IMAGE_PATH_COLUMN = "company_seminar_website_list_image_path";

    public static final String TOP_RIGHT_IMAGE_PATH_COLUMN = "company_seminar_top_right_image_path";

    public static final String DETAILS_SMALL_IMAGE_PATH_COLUMN = "company_seminar_details_small_image_path";

    public static final String AGENDA_URL_COLUMN = "company_seminar_agenda_url";

    /**
     * This column and the others down to company_seminar_is_multi_language are all declared
     * INTEGER.
     */
    public static final String SUPPORT_MEET_UPS_COLUMN = "company_seminar_support_meet_ups";

    public static final String LEAD_SCANNING_COLUMN = "company_seminar_lead_scanning";

    public static final String LEAD_SCANNING_ATTENDEE_TO_SESSION_COLUMN = "company_seminar_lead_scanning_attendee_to_session";

    public static final String SHOW_PHOTOS_COLUMN = "company_seminar_show_photos";

    public static final String AUTO_CONNECT_ATTENDEES_COLUMN = "company_seminar_auto_connect_attendees";

    public static final String SUPPORT_MESSAGING_COLUMN = "company_seminar_support_messaging";

    public static final String SUPPORT_MULTIPLE_RESERVATION_TYPES_COLUMN = "company_seminar_support_multiple_reservation_types";

    public static final String SUPPORT_ELECTIVE_COLUMN = "company_seminar_support_elective";

    public static final String ROOM_BOOK_ADMIN_USER_ID_COLUMN = "company_seminar_room_book_admin_user_id";

    public static final String SUPPORT_Q_R_CODES_COLUMN = "company_seminar_support_qr_codes";

    public static final String IS_MULTI_LANGUAGE_COLUMN = "company_seminar_is_multi_language";

    /**
     * TEXT column between INTEGER neighbours.
     */
    public static final String UNIT_COLUMN = "company_seminar_unit";

    public static final String SUPPORT_SEMINAR_OPPORTUNITY_COLUMN = "company_seminar_support_seminar_opportunity";

    public static final String ATTENDEE_SIGNATURES_REQUIRED_COLUMN = "company_seminar_attendee_signatures_required";

    /**
     * The timezone id and abbreviation are TEXT, while the offset in minutes is INTEGER.
     */
    public static final String TIME_ZONE_ID_COLUMN = "company_seminar_timezone_id";

    public static final String TIME_ZONE_ABBR_COLUMN = "company_seminar_timezone_abbr";

    public static final String TIME_ZONE_OFFSET_MINUTES_COLUMN = "company_seminar_timezone_offset_minutes";

    public static final String ALLOW_TRACKS_COLUMN = "company_seminar_allow_tracks";

    public static final String ALLOW_SEEING_CONTACT_DETAILS_COLUMN = "company_seminar_allow_seeing_contact_details";

    /**
     * Declared INTEGER.
     */
    public static final String REQUESTS_TIMEOUT_OVERRIDE_TO_SECONDS_COLUMN = "company_seminar_requests_timeout_override_to_seconds";

    public static final String CODE_SCANNING_FRONTEND_LIBRARY_COLUMN = "company_seminar_code_scanning_frontend_library";

    public static final String BACKGROUND_IMAGE_MOTION_PATH_COLUMN = "company_seminar_background_image_motion_path";

    public static final String RESERVATIONS_CALENDAR_U_R_L_COLUMN = "company_seminar_reservations_calendar_url";

    /**
     * Declared INTEGER, whereas the seminar date string is TEXT.
     */
    public static final String COUNTDOWN_TIMER_DATE_UTC_COLUMN = "company_seminar_countdown_timer_date_utc";

    public static final String DISABLE_FEED_AUDIENCE_PARTICIPATION_COLUMN = "company_seminar_disable_feed_audience_participation";

    public static final String PUBLIC_REGISTRATION_URL_COLUMN = "company_seminar_public_registration_url";

    public static final String SEARCH_USER_CRITERIA_COLUMN = "company_seminar_search_user_criteria";

    /**
     * Last column. Adding a column means adding a constant here, a clause at the end of the CREATE
     * TABLE text and a put in the resolver.
     */
    public static final String EVENT_LIST_VIEW_TYPE_COLUMN = "company_seminar_event_list_view_type";

    /**
     * Runs a plain CREATE TABLE without IF NOT EXISTS, so it must run only on a database that
     * lacks this table; a second call fails with an SQLException. The declared types give SQLite
     * column affinity only, so values of another type are still accepted.
     */
    public static void createTable(final SQLiteDatabase db) {
        // The PRIMARY KEY on company_seminar_name is the only constraint, so every other column
        // accepts NULL and duplicate values. The \n between clauses is plain whitespace to SQLite.
        db.execSQL("CREATE TABLE company_seminar_table (company_seminar_version_id INTEGER,\ncompany_seminar_id INTEGER,\ncompany_seminar_is_primary INTEGER,\ncompany_seminar_name TEXT PRIMARY KEY,\ncompany_seminar_short_name TEXT,\ncompany_seminar_description TEXT,\ncompany_seminar_description_html TEXT,\ncompany_seminar_seminar_country TEXT,\ncompany_seminar_seminar_city TEXT,\ncompany_seminar_seminar_state TEXT,\ncompany_seminar_seminar_zip TEXT,\ncompany_seminar_seminar_people_display_kind TEXT,\ncompany_seminar_show_user_title INTEGER,\ncompany_seminar_show_user_company INTEGER,\ncompany_seminar_show_user_department INTEGER,\ncompany_seminar_start_date_time INTEGER,\ncompany_seminar_end_date_time INTEGER,\ncompany_seminar_seminar_date_string TEXT,\ncompany_seminar_intro_video_path TEXT,\ncompany_seminar_image_path TEXT,\ncompany_seminar_ipad_background_image_path TEXT,\ncompany_seminar_iphone_background_image_path TEXT,\ncompany_seminar_ipad_home_logo_image_path TEXT,\ncompany_seminar_iphone_home_logo_image_path TEXT,\ncompany_seminar_client_logo_image TEXT,\ncompany_seminar_site_background_image_path TEXT,\ncompany_seminar_site_image_in_list_path TEXT,\ncompany_seminar_iPhone_list_image_path TEXT,\ncompany_seminar_website_list_image_path TEXT,\ncompany_seminar_top_right_image_path TEXT,\ncompany_seminar_details_small_image_path TEXT,\ncompany_seminar_agenda_url TEXT,\ncompany_seminar_support_meet_ups INTEGER,\ncompany_seminar_lead_scanning INTEGER,\ncompany_seminar_lead_scanning_attendee_to_session INTEGER,\ncompany_seminar_show_photos INTEGER,\ncompany_seminar_auto_connect_attendees INTEGER,\ncompany_seminar_support_messaging INTEGER,\ncompany_seminar_support_multiple_reservation_types INTEGER,\ncompany_seminar_support_elective INTEGER,\ncompany_seminar_room_book_admin_user_id INTEGER,\ncompany_seminar_support_qr_codes INTEGER,\ncompany_seminar_is_multi_language INTEGER,\ncompany_seminar_unit TEXT,\ncompany_seminar_support_seminar_opportunity INTEGER,\ncompany_seminar_attendee_signatures_required INTEGER,\ncompany_seminar_timezone_id TEXT,\ncompany_seminar_timezone_abbr TEXT,\ncompany_seminar_timezone_offset_minutes INTEGER,\ncompany_seminar_allow_tracks INTEGER,\ncompany_seminar_allow_seeing_contact_details INTEGER,\ncompany_seminar_requests_timeout_override_to_seconds INTEGER,\ncompany_seminar_code_scanning_frontend_library TEXT,\ncompany_seminar_background_image_motion_path TEXT,\ncompany_seminar_reservations_calendar_url TEXT,\ncompany_seminar_countdown_timer_date_utc INTEGER,\ncompany_seminar_disable_feed_audience_participation INTEGER,\ncompany_seminar_public_registration_url TEXT,\ncompany_seminar_search_user_criteria TEXT,\ncompany_seminar_event_list_view_type TEXT);");
    }

    public static void updateTable(final SQLiteDatabase db, int oldVersion) {
    }
}
