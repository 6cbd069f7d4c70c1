/*
 * Holds the SQL schema for the company seminar table: the column name constants and the one
 * statement that creates the table from them. CREATE_TABLE builds its text from TABLE_NAME and the
 * Column constants, so changing a constant changes the table or column name in the SQL as well.
 * Each column name starts with company_seminar_, which keeps it distinct from the other tables'
 * column names when rows are joined.
 */
package com.solviria.eventsthatflow.data.database.contract

interface CompanySeminarContract {

    /**
     * No column in the table has a default or NOT NULL, so any value an insert leaves out is
     * stored as NULL.
     */
    interface Request {
        companion object {
            /**
             * Declared before CREATE_TABLE, though as a compile-time constant its place would not
             * matter.
             */
            const val TABLE_NAME = "company_seminar_table"

            /**
             * Every part is a constant string, so the whole concatenation is still a compile-time
             * constant. SQLite creates the columns in the listed order, which is also the order
             * SELECT * returns them. The statement has no IF NOT EXISTS, and a column added here
             * reaches only newly created tables, not one that already exists.
             */
            const val CREATE_TABLE = "CREATE TABLE ${TABLE_NAME} " +
                    "(${Column.VERSION_ID} INTEGER," +
                    "${Column.ID} INTEGER," +
                    "${Column.IS_PRIMARY} BOOLEAN," +
                    "${Column.NAME} TEXT PRIMARY KEY," +
                    "${Column.SHORT_NAME} TEXT," +
                    "${Column.DESCRIPTION} TEXT," +
                    "${Column.DESCRIPTION_HTML} TEXT," +
                    "${Column.SEMINAR_COUNTRY} TEXT," +
                    "${Column.SEMINAR_CITY} TEXT," +
                    "${Column.SEMINAR_STATE} TEXT," +
                    "${Column.SEMINAR_ZIP} TEXT," +
                    "${Column.SEMINAR_PEOPLE_DISPLAY_KIND} TEXT," +
                    "${Column.SHOW_USER_TITLE} BOOLEAN," +
                    "${Column.SHOW_USER_COMPANY} BOOLEAN," +
                    "${Column.SHOW_USER_DEPARTMENT} BOOLEAN," +
                    "${Column.START_DATE_TIME} INTEGER," +
                    "${Column.END_DATE_TIME} INTEGER," +
                    "${Column.SEMINAR_DATE_STRING} TEXT," +
                    "${Column.INTRO_VIDEO_PATH} TEXT," +
                    "${Column.IMAGE_PATH} TEXT," +
                    "${Column.IPAD_BACKGROUND_IMAGE_PATH} TEXT," +
                    "${Column.IPHONE_BACKGROUND_IMAGE_PATH} TEXT," +
                    "${Column.IPAD_HOME_LOGO_IMAGE_PATH} TEXT," +
                    "${Column.IPHONE_HOME_LOGO_IMAGE_PATH} TEXT," +
                    "${Column.CLIENT_LOGO_IMAGE} TEXT," +
                    "${Column.SITE_BACKGROUND_IMAGE_PATH} TEXT," +
                    "${Column.SITE_IMAGE_IN_LIST_PATH} TEXT," +
                    "${Column.IPHONE_LIST_IMAGE_PATH} TEXT," +
                    "${Column.WEBSITE_LIST_IMAGE_PATH} TEXT," +
                    "${Column.TOP_RIGHT_IMAGE_PATH} TEXT," +
                    "${Column.DETAILS_SMALL_IMAGE_PATH} TEXT," +
                    "${Column.AGENDA_URL} TEXT," +
                    "${Column.SUPPORT_MEET_UPS} BOOLEAN," +
                    "${Column.LEAD_SCANNING} BOOLEAN," +
                    "${Column.LEAD_SCANNING_ATTENDEE_TO_SESSION} BOOLEAN," +
                    "${Column.SHOW_PHOTOS} BOOLEAN," +
                    "${Column.AUTO_CONNECT_ATTENDEES} BOOLEAN," +
                    "${Column.SUPPORT_MESSAGING} BOOLEAN," +
                    "${Column.SUPPORT_MULTIPLE_RESERVATION_TYPES} BOOLEAN," +
                    "${Column.SUPPORT_ELECTIVE} BOOLEAN," +
                    "${Column.ROOM_BOOK_ADMIN_USER_ID} INTEGER," +
                    "${Column.SUPPORT_QR_CODES} BOOLEAN," +
                    "${Column.IS_MULTI_LANGUAGE} BOOLEAN," +
                    "${Column.UNIT} TEXT," +
                    "${Column.SUPPORT_SEMINAR_OPPORTUNITY} BOOLEAN," +
                    "${Column.ATTENDEE_SIGNATURES_REQUIRED} BOOLEAN," +
                    "${Column.TIME_ZONE_ID} TEXT," +
                    "${Column.TIMEZONE_ABBR} TEXT," +
                    "${Column.TIMEZONE_OFFSET_MINUTES} INTEGER," +
                    "${Column.ALLOW_TRACKS} BOOLEAN," +
                    "${Column.ALLOW_SEEING_CONTACT_DETAILS} BOOLEAN," +
                    "${Column.REQUESTS_TIMEOUT_OVERRIDE_TO_SECONDS} INTEGER," +
                    "${Column.CODE_SCANNING_FRONTEND_LIBRARY} TEXT," +
                    "${Column.BACKGROUND_IMAGE_MOTION_PATH} TEXT," +
                    "${Column.RESERVATIONS_CALENDAR_URL} TEXT," +
                    "${Column.COUNTDOWN_TIMER_DATE_UTC} INTEGER," +
                    "${Column.DISABLE_FEED_AUDIENCE_PARTICIPATION} BOOLEAN," +
                    "${Column.PUBLIC_REGISTRATION_URL} TEXT," +
                    "${Column.SEARCH_USER_CRITERIA} TEXT," +
                    "${Column.EVENT_LIST_VIEW_TYPE} TEXT)"

        }
    }

    /**
     * The unqualified Column inside CREATE_TABLE resolves to this nested interface.
     */
    interface Column {
        companion object {
            /**
             * Plain INTEGER with no key or unique clause, so many rows may share a version id.
             */
            const val VERSION_ID = "company_seminar_version_id"
            /**
             * This column is not the primary key and the schema does not make it unique.
             */
            const val ID = "company_seminar_id"
            /**
             * BOOLEAN is not an SQLite storage type; by SQLite's affinity rules it gets NUMERIC
             * affinity, so flag values written as 1 and 0 are kept as integers.
             */
            const val IS_PRIMARY = "company_seminar_is_primary"
            /**
             * The name is the primary key, so a plain insert of a second row with the same name
             * fails with a constraint error, while an insert-or-replace swaps out the old row.
             */
            const val NAME = "company_seminar_name"
            const val SHORT_NAME = "company_seminar_short_name"
            const val DESCRIPTION = "company_seminar_description"
            /**
             * DESCRIPTION and this column are separate TEXT columns; the schema does not derive
             * one from the other.
             */
            const val DESCRIPTION_HTML = "company_seminar_description_html"
            const val SEMINAR_COUNTRY = "company_seminar_seminar_country"
            const val SEMINAR_CITY = "company_seminar_seminar_city"
            const val SEMINAR_STATE = "company_seminar_seminar_state"
            const val SEMINAR_ZIP = "company_seminar_seminar_zip"
            const val SEMINAR_PEOPLE_DISPLAY_KIND = "company_seminar_seminar_people_display_kind"
            const val SHOW_USER_TITLE = "company_seminar_show_user_title"
            const val SHOW_USER_COMPANY = "company_seminar_show_user_company"
            const val SHOW_USER_DEPARTMENT = "company_seminar_show_user_department"
            /**
             * Start and end are INTEGER columns, so each is stored as a whole number; nothing in
             * the schema requires the end to follow the start.
             */
            const val START_DATE_TIME = "company_seminar_start_date_time"
            const val END_DATE_TIME = "company_seminar_end_date_time"
            /**
             * Text kept apart from the two INTEGER times; the schema does not tie them together.
             */
            const val SEMINAR_DATE_STRING = "company_seminar_seminar_date_string"
            const val INTRO_VIDEO_PATH = "company_seminar_intro_video_path"
            const val IMAGE_PATH = "company_seminar_image_path"
            const val IPAD_BACKGROUND_IMAGE_PATH = "company_seminar_ipad_background_image_path"
            const val IPHONE_BACKGROUND_IMAGE_PATH = "company_seminar_iphone_background_image_path"
            const val IPAD_HOME_LOGO_IMAGE_PATH = "company_seminar_ipad_home_logo_image_path"
            const val IPHONE_HOME_LOGO_IMAGE_PATH = "company_seminar_iphone_home_logo_image_path"
            const val CLIENT_LOGO_IMAGE = "company_seminar_client_logo_image"
            const val SITE_BACKGROUND_IMAGE_PATH = "company_seminar_site_background_image_path"
            const val SITE_IMAGE_IN_LIST_PATH = "company_seminar_site_image_in_list_path"
            /**
             * SQLite matches column names without regard to case, so queries need not repeat the
             * capital P here.
             */
            const val IPHONE_LIST_IMAGE_PATH = "company_seminar_iPhone_list_image_path"
            const val WEBSITE_LIST_IMAGE_PATH = "company_seminar_website_list_image_path"
            const val TOP_RIGHT_IMAGE_PATH = "company_seminar_top_right_image_path"
            const val DETAILS_SMALL_IMAGE_PATH = "company_seminar_details_small_image_path"
            const val AGENDA_URL = "company_seminar_agenda_url"
            const val SUPPORT_MEET_UPS = "company_seminar_support_meet_ups"
            const val LEAD_SCANNING = "company_seminar_lead_scanning"
            const val LEAD_SCANNING_ATTENDEE_TO_SESSION = "company_seminar_lead_scanning_attendee_to_session"
            const val SHOW_PHOTOS = "company_seminar_show_photos"
            const val AUTO_CONNECT_ATTENDEES = "company_seminar_auto_connect_attendees"
            const val SUPPORT_MESSAGING = "company_seminar_support_messaging"
            const val SUPPORT_MULTIPLE_RESERVATION_TYPES = "company_seminar_support_multiple_reservation_types"
            const val SUPPORT_ELECTIVE = "company_seminar_support_elective"
            /**
             * An INTEGER with no foreign key clause, so the schema checks it against no other
             * table.
             */
            const val ROOM_BOOK_ADMIN_USER_ID = "company_seminar_room_book_admin_user_id"
            const val SUPPORT_QR_CODES = "company_seminar_support_qr_codes"
            const val IS_MULTI_LANGUAGE = "company_seminar_is_multi_language"
            const val UNIT = "company_seminar_unit"
            const val SUPPORT_SEMINAR_OPPORTUNITY = "company_seminar_support_seminar_opportunity"
            const val ATTENDEE_SIGNATURES_REQUIRED = "company_seminar_attendee_signatures_required"
            /**
             * Id, abbreviation and offset are three separate columns; the schema keeps no link
             * between them.
             */
            const val TIME_ZONE_ID = "company_seminar_timezone_id"
            const val TIMEZONE_ABBR = "company_seminar_timezone_abbr"
            /**
             * Whole minutes, so for example -300 is minus five hours and 330 is five and a half
             * hours.
             */
            const val TIMEZONE_OFFSET_MINUTES = "company_seminar_timezone_offset_minutes"
            const val ALLOW_TRACKS = "company_seminar_allow_tracks"
            const val ALLOW_SEEING_CONTACT_DETAILS = "company_seminar_allow_seeing_contact_details"
            const val REQUESTS_TIMEOUT_OVERRIDE_TO_SECONDS = "company_seminar_requests_timeout_override_to_seconds"
            const val CODE_SCANNING_FRONTEND_LIBRARY = "company_seminar_code_scanning_frontend_library"
            const val BACKGROUND_IMAGE_MOTION_PATH = "company_seminar_background_image_motion_path"
            const val RESERVATIONS_CALENDAR_URL = "company_seminar_reservations_calendar_url"
            const val COUNTDOWN_TIMER_DATE_UTC = "company_seminar_countdown_timer_date_utc"
            const val DISABLE_FEED_AUDIENCE_PARTICIPATION = "company_seminar_disable_feed_audience_participation"
            const val PUBLIC_REGISTRATION_URL = "company_seminar_public_registration_url"
            const val SEARCH_USER_CRITERIA = "company_seminar_search_user_criteria"
            /**
             * Last column in CREATE_TABLE; a new column needs both a constant here and a matching
             * entry appended to the statement, with the closing parenthesis moved after it.
             */
            const val EVENT_LIST_VIEW_TYPE = "company_seminar_event_list_view_type"
        }
    }
}
