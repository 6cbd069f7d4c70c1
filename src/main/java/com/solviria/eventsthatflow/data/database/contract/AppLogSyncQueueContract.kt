/*
 * Defines the app_log_data_queue table: an auto-numbered id plus many optional columns of ids,
 * positions, times and texts. Every constant in Column appears once in Request.CREATE_TABLE. No
 * column carries NOT NULL, so a row may leave any column other than id null. Unlike most contracts
 * in this package, the column names have no table prefix, so names such as id, event_id and name
 * also occur in ars_models and need qualifying in a join. Request.CREATE_TABLE reads TABLE_NAME,
 * which is declared after Request; this compiles because Kotlin constants do not depend on textual
 * order.
 */
package com.solviria.eventsthatflow.data.database.contract

object AppLogSyncQueueContract {
    /**
     * The constants are grouped by blank lines, not by their position in CREATE_TABLE. The table
     * lists them in a different order, so code that reads a SELECT * result by index must follow
     * CREATE_TABLE.
     */
    object Column {
        /**
         * Declared INTEGER PRIMARY KEY AUTOINCREMENT. SQLite hands out strictly increasing ids and
         * never reuses one after a delete, so sorting by id gives insertion order, and an insert
         * that leaves the id null receives the next one.
         */
        const val ID = "id"
        const val PODCAST_ID = "podcast_id"
        const val TRACK_NUMBER = "track_number"
        const val AFTER_TRACK_NUMBER = "after_track_number"
        const val STUDYCARD_ID = "studycard_id"
        const val ACTIVITY_ID = "activity_id"
        const val SEMINAR_ID = "seminar_id"
        const val SESSION_ID = "session_id"
        const val WEBCAST_ID = "webcast_id"
        const val SLIDE_PLAYER_ID = "slide_player_id"
        const val PRESENTATION_ID = "presentation_id"
        /**
         * Declared INTEGER, so the content type is stored as a number rather than as a name.
         */
        const val CONTENT_TYPE = "content_type"
        const val E_BOOK_ID = "e_book_id"
        const val DIGITAL_PRINT_ID = "digital_print_id"
        const val INTERACTIVE_VIDEO_ID = "interactive_video_id"
        const val SCORM_ID = "scorm_id"
        const val CASUAL_GAME_ID = "casual_game_id"
        const val EVENT_ID = "event_id"
        const val VIDEO_CALL_ID = "video_call_id"
        const val QUESTION_SET_ID = "question_set_id"
        const val MESSAGE_INSTANCE_ID = "message_instance_id"
        const val MASS_NOTIFICATION_ID = "mass_notification_id"
        const val EXPERIENT_BUSINESS_LEAD_ID = "experient_business_lead_id"
        const val APPLICATION_LINK_ID = "application_link_id"
        const val REGISTERED_URL_ID = "registered_url_id"
        const val PROGRAM_ID = "program_id"
        const val PROGRAM_CUSTOM_RECORD_ID = "program_custom_record_id"
        const val ARCHIVED_HTML_PAGE_ID = "archived_html_page_id"
        const val MODALITY_ENTITY_ID = "modality_entity_id"
        const val NOTE_ID = "note_id"
        const val STUDY_GROUP_ID = "study_group_id"

        /**
         * Schema types in this group vary. For example, SLIDE_TIME, TIME and NUMBER_OF_VISITS are
         * INTEGER, while GAME_LEVEL, GAME_LEVEL_FINISH_TIME, SIMULATION_PROGRESS and
         * ACTION_DATE_TIME are TEXT, so a reader of a row must know which form each column holds.
         */
        const val ACTION_TYPE = "action_type"
        const val ACTION_USER_ID = "action_user_id"
        const val SHARE_TO_USER_ID = "share_to_user_id"
        const val SIMULATION_NAME = "simulation_name"
        const val SIMULATION_PROGRESS = "simulation_progress"
        const val COURSE_NAME = "course_name"
        const val GAME_LEVEL = "game_level"
        const val LOGGER_URL = "logger_url"
        const val GAME_LEVEL_FINISH_TIME = "game_level_finish_time"
        const val ACTION_NAME = "action_name"
        const val FROM_SLIDE_NUMBER = "from_slide_number"
        const val FROM_SLIDE_TIME = "from_slide_time"
        const val SLIDE_NUMBER = "slide_number"
        const val SLIDE_TIME = "slide_time"
        const val FROM_SECTION_NUMBER = "from_section_number"
        const val TO_SECTION_NUMBER = "to_section_number"
        const val STEP_NUMBER = "step_number"
        const val FROM_PAGE_NUMBER = "from_page_number"
        const val TO_PAGE_NUMBER = "to_page_number"
        const val PAGE_NUMBER = "page_number"
        const val NUMBER_OF_VISITS = "number_of_visits"
        const val OPEN_TYPE = "open_type"
        const val OPEN_MODALITY = "open_modality"
        /**
         * Stored as TEXT, so ordering rows by it compares strings; that matches time order only if
         * every writer uses one fixed-width format.
         */
        const val ACTION_DATE_TIME = "action_date_time"
        const val TIME = "time"
        const val DATA = "data"
        const val CODE = "code"
        const val RESULT = "result"
        const val NAME = "name"
        const val SECTION = "section"
        const val BOOKMARK = "bookmark"
        const val QUESTION_ID = "question_id"
        const val LOCATION = "location"
        const val SEARCH = "search"
        const val TERMS = "terms"
        const val EMAIL = "email"
        const val ENTITY_ID = "entity_id"
        /**
         * Declared INTEGER here, while activity_progress in ActivityContract is REAL.
         */
        const val PROGRESS = "progress"
        const val VIEWED_USER_ID = "viewed_user_id"
        const val TO_USER_ID = "to_user_id"
    }

    object Request {
        /**
         * Built at compile time from const values. After the id, every fragment begins with a
         * comma and the last line only closes the parenthesis, so a new column is one more
         * fragment added before that line.
         */
        const val CREATE_TABLE = "CREATE TABLE ${TABLE_NAME} (${Column.ID} INTEGER PRIMARY KEY AUTOINCREMENT" +
                ", ${Column.PODCAST_ID} INTEGER" +
                ", ${Column.TRACK_NUMBER} INTEGER" +
                ", ${Column.AFTER_TRACK_NUMBER} INTEGER" +
                ", ${Column.STUDYCARD_ID} INTEGER" +
                ", ${Column.ACTIVITY_ID} INTEGER" +
                ", ${Column.ACTION_TYPE} TEXT" +
                ", ${Column.ACTION_USER_ID} INTEGER" +
                ", ${Column.SESSION_ID} INTEGER" +
                ", ${Column.WEBCAST_ID} INTEGER" +
                ", ${Column.PRESENTATION_ID} INTEGER" +
                ", ${Column.CONTENT_TYPE} INTEGER" +
                ", ${Column.FROM_SLIDE_NUMBER} INTEGER" +
                ", ${Column.FROM_SLIDE_TIME} INTEGER" +
                ", ${Column.SLIDE_NUMBER} INTEGER" +
                ", ${Column.SLIDE_TIME} INTEGER" +
                ", ${Column.STEP_NUMBER} INTEGER" +
                ", ${Column.FROM_SECTION_NUMBER} INTEGER" +
                ", ${Column.TO_SECTION_NUMBER} INTEGER" +
                ", ${Column.QUESTION_ID} INTEGER" +
                ", ${Column.STUDY_GROUP_ID} INTEGER" +
                ", ${Column.E_BOOK_ID} INTEGER" +
                ", ${Column.DIGITAL_PRINT_ID} INTEGER" +
                ", ${Column.INTERACTIVE_VIDEO_ID} INTEGER" +
                ", ${Column.FROM_PAGE_NUMBER} INTEGER" +
                ", ${Column.TO_PAGE_NUMBER} INTEGER" +
                ", ${Column.PAGE_NUMBER} INTEGER" +
                ", ${Column.TIME} INTEGER" +
                ", ${Column.NUMBER_OF_VISITS} INTEGER" +
                ", ${Column.CASUAL_GAME_ID} INTEGER" +
                ", ${Column.GAME_LEVEL} TEXT" +
                ", ${Column.GAME_LEVEL_FINISH_TIME} TEXT" +
                ", ${Column.SCORM_ID} INTEGER" +
                ", ${Column.COURSE_NAME} TEXT" +
                ", ${Column.SIMULATION_NAME} TEXT" +
                ", ${Column.SIMULATION_PROGRESS} TEXT" +
                ", ${Column.SHARE_TO_USER_ID} INTEGER" +
                ", ${Column.PROGRESS} INTEGER" +
                ", ${Column.SEMINAR_ID} INTEGER" +
                ", ${Column.EVENT_ID} INTEGER" +
                ", ${Column.MODALITY_ENTITY_ID} INTEGER" +
                ", ${Column.ARCHIVED_HTML_PAGE_ID} INTEGER" +
                ", ${Column.EXPERIENT_BUSINESS_LEAD_ID} INTEGER" +
                ", ${Column.ENTITY_ID} INTEGER" +
                ", ${Column.SECTION} TEXT" +
                ", ${Column.ACTION_NAME} TEXT" +
                ", ${Column.NAME} TEXT" +
                ", ${Column.DATA} TEXT" +
                ", ${Column.TERMS} TEXT" +
                ", ${Column.QUESTION_SET_ID} INTEGER" +
                ", ${Column.NOTE_ID} INTEGER" +
                ", ${Column.LOCATION} TEXT" +
                ", ${Column.SEARCH} TEXT" +
                ", ${Column.RESULT} TEXT" +
                ", ${Column.BOOKMARK} TEXT" +
                ", ${Column.OPEN_MODALITY} TEXT" +
                ", ${Column.EMAIL} TEXT" +
                ", ${Column.REGISTERED_URL_ID} INTEGER" +
                ", ${Column.MESSAGE_INSTANCE_ID} INTEGER" +
                ", ${Column.CODE} TEXT" +
                ", ${Column.SLIDE_PLAYER_ID} INTEGER" +
                ", ${Column.VIDEO_CALL_ID} INTEGER" +
                ", ${Column.PROGRAM_ID} INTEGER" +
                ", ${Column.PROGRAM_CUSTOM_RECORD_ID} INTEGER" +
                ", ${Column.VIEWED_USER_ID} INTEGER" +
                ", ${Column.TO_USER_ID} INTEGER" +
                ", ${Column.APPLICATION_LINK_ID} INTEGER" +
                ", ${Column.ACTION_DATE_TIME} TEXT" +
                ", ${Column.LOGGER_URL} TEXT" +
                ", ${Column.MASS_NOTIFICATION_ID} INTEGER" +
                ", ${Column.OPEN_TYPE} TEXT" +
                ")"
    }

    /**
     * Reached from inside Request by its simple name, because Request is nested in this object.
     */
    const val TABLE_NAME = "app_log_data_queue"
}
