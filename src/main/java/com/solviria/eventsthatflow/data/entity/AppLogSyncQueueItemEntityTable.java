/*
 * Defines the app_log_data_queue schema: the table name, one string constant per column, and the
 * CREATE TABLE statement built from those constants. createTable issues that statement on the
 * given SQLiteDatabase, and updateTable takes a new schema version without acting on it. The
 * constants, the literal keys in AppLogSyncQueueItemEntityStorIOSQLitePutResolver and the
 * statement's column list hold the same 71 names in the same order. id is an integer rowid key and
 * every other column is nullable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class AppLogSyncQueueItemEntityTable {

    private AppLogSyncQueueItemEntityTable() {
        // No instances.
    }

    /**
     * The resolvers read this constant, but the CREATE TABLE text below spells the name out as a
     * literal, so the two must change together or queries will target a table that was never
     * created.
     */
    public static final String NAME = "app_log_data_queue";

    /**
     * Declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias: each value is a unique
     * integer, and a row inserted with a null id gets the largest existing id plus one, so after
     * ids 3 and 7 the next is 8.
     */
    public static final String ID_COLUMN = "id";
    /**
     * The put resolver writes its own string literals rather than these constants, so changing a
     * value here alters the created schema but not the insert keys, and inserts then fail on a
     * column the table does not have.
     */
    public static final String PODCAST_ID_COLUMN = "podcast_id";
    public static final String TRACK_NUMBER_COLUMN = "track_number";
    public static final String AFTER_TRACK_NUMBER_COLUMN = "after_track_number";
    public static final String STUDYCARD_ID_COLUMN = "studycard_id";
    public static final String ACTIVITY_ID_COLUMN = "activity_id";
    public static final String ACTION_TYPE_COLUMN = "action_type";
    public static final String ACTION_USER_ID_COLUMN = "action_user_id";
    public static final String SESSION_ID_COLUMN = "session_id";
    public static final String WEBCAST_ID_COLUMN = "webcast_id";
    public static final String PRESENTATION_ID_COLUMN = "presentation_id";
    public static final String CONTENT_TYPE_COLUMN = "content_type";
    public static final String FROM_SLIDE_NUMBER_COLUMN = "from_slide_number";
    public static final String FROM_SLIDE_TIME_COLUMN = "from_slide_time";
    public static final String SLIDE_NUMBER_COLUMN = "slide_number";
    public static final String SLIDE_TIME_COLUMN = "slide_time";
    public static final String STEP_NUMBER_COLUMN = "step_number";
    public static final String FROM_SECTION_NUMBER_COLUMN = "from_section_number";
    public static final String TO_SECTION_NUMBER_COLUMN = "to_section_number";
    public static final String QUESTION_ID_COLUMN = "question_id";
    public static final String STUDY_GROUP_ID_COLUMN = "study_group_id";
    public static final String E_BOOK_ID_COLUMN = "e_book_id";
    public static final String DIGITAL_PRINT_ID_COLUMN = "digital_print_id";
    public static final String INTERACTIVE_VIDEO_ID_COLUMN = "interactive_video_id";
    public static final String FROM_PAGE_NUMBER_COLUMN = "from_page_number";
    public static final String TO_PAGE_NUMBER_COLUMN = "to_page_number";
    public static final String PAGE_NUMBER_COLUMN = "page_number";
    public static final String TIME_COLUMN = "time";
    public static final String NUMBER_OF_VISITS_COLUMN = "number_of_visits";
    public static final String CASUAL_GAME_ID_COLUMN = "casual_game_id";
    /**
     * Declared TEXT below, unlike the numeric columns around it, so values keep whatever text form
     * they are written in.
     */
    public static final String GAME_LEVEL_COLUMN = "game_level";
    public static final String GAME_LEVEL_FINISH_TIME_COLUMN = "game_level_finish_time";
    public static final String SCORM_ID_COLUMN = "scorm_id";
    public static final String COURSE_NAME_COLUMN = "course_name";
    public static final String SIMULATION_NAME_COLUMN = "simulation_name";
    public static final String SIMULATION_PROGRESS_COLUMN = "simulation_progress";
    public static final String SHARE_TO_USER_ID_COLUMN = "share_to_user_id";
    public static final String PROGRESS_COLUMN = "progress";
    public static final String SEMINAR_ID_COLUMN = "seminar_id";
    public static final String EVENT_ID_COLUMN = "event_id";
    public static final String MODALITY_ENTITY_ID_COLUMN = "modality_entity_id";
    public static final String ARCHIVED_HTML_PAGE_ID_COLUMN = "archived_html_page_id";
    public static final String EXPERIENT_BUSINESS_LEAD_ID_COLUMN = "experient_business_lead_id";
    public static final String ENTITY_ID_COLUMN = "entity_id";
    public static final String SECTION_COLUMN = "section";
    public static final String ACTION_NAME_COLUMN = "action_name";
    public static final String NAME_COLUMN = "name";
    public static final String DATA_COLUMN = "data";
    public static final String TERMS_COLUMN = "terms";
    public static final String QUESTION_SET_ID_COLUMN = "question_set_id";
    public static final String NOTE_ID_COLUMN = "note_id";
    public static final String LOCATION_COLUMN = "location";
    public static final String SEARCH_COLUMN = "search";
    public static final String RESULT_COLUMN = "result";
    public static final String BOOKMARK_COLUMN = "bookmark";
    public static final String OPEN_MODALITY_COLUMN = "open_modality";
    public static final String EMAIL_COLUMN = "email";
    public static final String REGISTERED_URL_ID_COLUMN = "registered_url_id";
    public static final String MESSAGE_INSTANCE_ID_COLUMN = "message_instance_id";
    public static final String CODE_COLUMN = "code";
    public static final String SLIDE_PLAYER_ID_COLUMN = "slide_player_id";
    public static final String VIDEO_CALL_ID_COLUMN = "video_call_id";
    public static final String PROGRAM_ID_COLUMN = "program_id";
    public static final String PROGRAM_CUSTOM_RECORD_ID_COLUMN = "program_custom_record_id";
    public static final String VIEWED_USER_ID_COLUMN = "viewed_user_id";
    public static final String TO_USER_ID_COLUMN = "to_user_id";
    public static final String APPLICATION_LINK_ID_COLUMN = "application_link_id";
    /**
     * With TEXT affinity, any numeric value written here is kept in text form, so comparisons and
     * ordering on this column follow string rules; for example, 9 sorts after 10.
     */
    public static final String ACTION_DATE_TIME_COLUMN = "action_date_time";
    public static final String LOGGER_URL_COLUMN = "logger_url";
    public static final String MASS_NOTIFICATION_ID_COLUMN = "mass_notification_id";
    public static final String OPEN_TYPE_COLUMN = "open_type";

    /**
     * Runs a single CREATE TABLE with no IF NOT EXISTS clause, so it must only run on a database
     * that lacks app_log_data_queue; if the table already exists, execSQL throws an SQLException
     * and nothing is changed. Columns are typed by affinity only, so mismatched values are
     * converted rather than rejected: 15 as text in an INTEGER column is stored as the integer 15,
     * while abc stays text.
     */
    public static void createTable(SQLiteDatabase db) {
        // The embedded newlines only lay out the statement, and SQLite reads them as whitespace.
        // No column after id has NOT NULL or DEFAULT, so any column left out of an insert is
        // stored as NULL.
        String CREATE_TABLE = "CREATE TABLE app_log_data_queue (" + ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                PODCAST_ID_COLUMN + " INTEGER,\n" +
                TRACK_NUMBER_COLUMN + " INTEGER,\n" +
                AFTER_TRACK_NUMBER_COLUMN + " INTEGER,\n" +
                STUDYCARD_ID_COLUMN + " INTEGER,\n" +
                ACTIVITY_ID_COLUMN + " INTEGER,\n" +
                ACTION_TYPE_COLUMN + " TEXT,\n" +
                ACTION_USER_ID_COLUMN + " INTEGER,\n" +
                SESSION_ID_COLUMN + " INTEGER,\n" +
                WEBCAST_ID_COLUMN + " INTEGER,\n" +
                PRESENTATION_ID_COLUMN + " INTEGER,\n" +
                CONTENT_TYPE_COLUMN + " INTEGER,\n" +
                FROM_SLIDE_NUMBER_COLUMN + " INTEGER,\n" +
                FROM_SLIDE_TIME_COLUMN + " INTEGER,\n" +
                SLIDE_NUMBER_COLUMN + " INTEGER,\n" +
                SLIDE_TIME_COLUMN + " INTEGER,\n" +
                STEP_NUMBER_COLUMN + " INTEGER,\n" +
                FROM_SECTION_NUMBER_COLUMN + " INTEGER,\n" +
                TO_SECTION_NUMBER_COLUMN + " INTEGER,\n" +
                QUESTION_ID_COLUMN + " INTEGER,\n" +
                STUDY_GROUP_ID_COLUMN + " INTEGER,\n" +
                E_BOOK_ID_COLUMN + " INTEGER,\n" +
                DIGITAL_PRINT_ID_COLUMN + " INTEGER,\n" +
                INTERACTIVE_VIDEO_ID_COLUMN + " INTEGER,\n" +
                FROM_PAGE_NUMBER_COLUMN + " INTEGER,\n" +
                TO_PAGE_NUMBER_COLUMN + " INTEGER,\n" +
                PAGE_NUMBER_COLUMN + " INTEGER,\n" +
                TIME_COLUMN + " INTEGER,\n" +
                NUMBER_OF_VISITS_COLUMN + " INTEGER,\n" +
                CASUAL_GAME_ID_COLUMN + " INTEGER,\n" +
                GAME_LEVEL_COLUMN + " TEXT,\n" +
                GAME_LEVEL_FINISH_TIME_COLUMN + " TEXT,\n" +
                SCORM_ID_COLUMN + " INTEGER,\n" +
                COURSE_NAME_COLUMN + " TEXT,\n" +
                SIMULATION_NAME_COLUMN + " TEXT,\n" +
                SIMULATION_PROGRESS_COLUMN + " TEXT,\n" +
                SHARE_TO_USER_ID_COLUMN + " INTEGER,\n" +
                PROGRESS_COLUMN + " INTEGER,\n" +
                SEMINAR_ID_COLUMN + " INTEGER,\n" +
                EVENT_ID_COLUMN + " INTEGER,\n" +
                MODALITY_ENTITY_ID_COLUMN + " INTEGER,\n" +
                ARCHIVED_HTML_PAGE_ID_COLUMN + " INTEGER,\n" +
                EXPERIENT_BUSINESS_LEAD_ID_COLUMN + " INTEGER,\n" +
                ENTITY_ID_COLUMN + " INTEGER,\n" +
                SECTION_COLUMN + " TEXT,\n" +
                ACTION_NAME_COLUMN + " TEXT,\n" +
                NAME_COLUMN + " TEXT,\n" +
                DATA_COLUMN + " TEXT,\n" +
                TERMS_COLUMN + " TEXT,\n" +
                QUESTION_SET_ID_COLUMN + " INTEGER,\n" +
                NOTE_ID_COLUMN + " INTEGER,\n" +
                LOCATION_COLUMN + " TEXT,\n" +
                SEARCH_COLUMN + " TEXT,\n" +
                RESULT_COLUMN + " TEXT,\n" +
                BOOKMARK_COLUMN + " TEXT,\n" +
                OPEN_MODALITY_COLUMN + " TEXT,\n" +
                EMAIL_COLUMN + " TEXT,\n" +
                REGISTERED_URL_ID_COLUMN + " INTEGER,\n" +
                MESSAGE_INSTANCE_ID_COLUMN + " INTEGER,\n" +
                CODE_COLUMN + " TEXT,\n" +
                SLIDE_PLAYER_ID_COLUMN + " INTEGER,\n" +
                VIDEO_CALL_ID_COLUMN + " INTEGER,\n" +
                PROGRAM_ID_COLUMN + " INTEGER,\n" +
                PROGRAM_CUSTOM_RECORD_ID_COLUMN + " INTEGER,\n" +
                VIEWED_USER_ID_COLUMN + " INTEGER,\n" +
                TO_USER_ID_COLUMN + " INTEGER,\n" +
                APPLICATION_LINK_ID_COLUMN + " INTEGER,\n" +
                ACTION_DATE_TIME_COLUMN + " TEXT,\n" +
                LOGGER_URL_COLUMN + " TEXT,\n" +
                MASS_NOTIFICATION_ID_COLUMN + " INTEGER,\n" +
                OPEN_TYPE_COLUMN + " TEXT);";
        // execSQL returns nothing, so success is signalled only by the absence of an exception.
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Because nothing runs here for any newVersion, a database that already has this table keeps
     * its rows and columns as they were, whatever createTable now declares.
     */
    public static void updateTable(SQLiteDatabase db, int newVersion) {
    }

}
