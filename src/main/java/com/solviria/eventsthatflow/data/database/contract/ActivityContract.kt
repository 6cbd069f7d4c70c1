/*
 * Defines the activity table for the local database: the column-name constants and the CREATE
 * TABLE statement built from them. Every column name starts with activity_. CREATE_TABLE takes its
 * text only from TABLE_NAME and Column, so renaming any constant changes the generated schema as
 * well as every query that uses that constant. Flags such as IS_COMING_SOON and ABLE_TO_SHARE are
 * declared INTEGER because SQLite has no boolean type, so they hold numbers rather than true or
 * false.
 */
package com.solviria.eventsthatflow.data.database.contract

object ActivityContract {
    object Column {
        /**
         * Declared INTEGER PRIMARY KEY, which makes it the SQLite rowid: inserting an id that
         * already exists fails unless a conflict clause is given, and inserting null assigns a new
         * id.
         */
        const val ACTIVITY_ID = "activity_activity_id"
        const val TITLE = "activity_title"
        const val IS_COMING_SOON = "activity_is_coming_soon"
        const val DESCRIPTION = "activity_description"
        const val DESCRIPTION_HTML = "activity_description_html"
        const val ACTIVITY_TITLE_ID = "activity_activity_title_id"
        const val ESTIMATED_TIME = "activity_estimated_time"
        const val ICON_PATH = "activity_icon_path"
        const val ICON_TABLET_PATH = "activity_icon_tablet_path"
        /**
         * Declared REAL, as is AWARDS_CREDITS, so fractional values such as 0.5 are kept as given.
         */
        const val PROGRESS = "activity_progress"
        const val ACTIVITY_DATE = "activity_activity_date"
        const val LEVEL = "activity_level"
        const val PRESENTER = "activity_presenter"
        const val PRESENTER_FACILITY = "activity_presenter_facility"
        const val RATING = "activity_rating"
        const val ACTIVITY_TYPE = "activity_activity_type"
        const val FORMAT_DURATION_TEXT = "activity_format_duration_text"
        const val AWARDS_CREDITS = "activity_awards_credits"
        const val PUBLIC_DOWNLOAD_URL = "activity_public_download_url"
        const val ABLE_TO_SHARE = "activity_able_to_share"
        const val ENABLE_CERTIFY_COMPLETION = "activity_enable_certify_completion"
        const val CONTENT_LINK = "activity_content_link"
        const val LAST_MODIFIED_BY_DATE_TIME = "activity_last_modified_by_date_time"
    }

    const val TABLE_NAME = "activity"
    /**
     * Each fragment after the first begins with a comma, so adding a column means adding one more
     * fragment before the one that closes the parenthesis.
     */
    const val CREATE_TABLE =
        "CREATE TABLE $TABLE_NAME (" +
                "${Column.ACTIVITY_ID} INTEGER PRIMARY KEY" +
                ", ${Column.TITLE} TEXT" +
                ", ${Column.IS_COMING_SOON} INTEGER" +
                ", ${Column.DESCRIPTION} TEXT" +
                ", ${Column.DESCRIPTION_HTML} TEXT" +
                ", ${Column.ACTIVITY_TITLE_ID} TEXT" +
                ", ${Column.ESTIMATED_TIME} INTEGER" +
                ", ${Column.ICON_PATH} TEXT" +
                ", ${Column.ICON_TABLET_PATH} TEXT" +
                ", ${Column.PROGRESS} REAL" +
                ", ${Column.ACTIVITY_DATE} TEXT" +
                ", ${Column.LEVEL} TEXT" +
                ", ${Column.PRESENTER} TEXT" +
                ", ${Column.PRESENTER_FACILITY} TEXT" +
                ", ${Column.RATING} INTEGER" +
                ", ${Column.ACTIVITY_TYPE} TEXT" +
                ", ${Column.FORMAT_DURATION_TEXT} TEXT" +
                ", ${Column.AWARDS_CREDITS} REAL" +
                ", ${Column.PUBLIC_DOWNLOAD_URL} TEXT" +
                ", ${Column.ABLE_TO_SHARE} INTEGER" +
                ", ${Column.ENABLE_CERTIFY_COMPLETION} INTEGER" +
                ", ${Column.CONTENT_LINK} INTEGER" +
                ", ${Column.LAST_MODIFIED_BY_DATE_TIME} TEXT)"
}
