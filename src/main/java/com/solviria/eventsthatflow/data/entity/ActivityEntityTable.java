/*
 * Defines the activity table's name, its column names and the statement that creates it; the
 * ActivityEntity put, get and delete resolvers address columns only through these constants. Every
 * column name is the table name, an underscore and a suffix; for example, ACTIVITY_I_D_COLUMN
 * evaluates to activity_activity_id.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table Definition for {@link ActivityEntity}
 */
public final class ActivityEntityTable {

    /**
     * Private, so the class is never instantiated and only holds static constants and methods.
     */
    private ActivityEntityTable() {
    }

    /**
     * The Name of the SQL Table
     */
    public static final String NAME = "activity";

    /**
     * The Name of the SQL Columns
     */

    public static final String ACTIVITY_I_D_COLUMN = NAME + "_" + "activity_id";

    public static final String TITLE_COLUMN = NAME + "_" + "title";

    /**
     * Stored as INTEGER 1 or 0 for true or false.
     */
    public static final String IS_COMING_SOON_COLUMN = NAME + "_" + "is_coming_soon";

    public static final String DESCRIPTION_COLUMN = NAME + "_" + "description";

    public static final String DESCRIPTION_H_T_M_L_COLUMN = NAME + "_" + "description_html";

    public static final String ACTIVITY_TITLE_I_D_COLUMN = NAME + "_" + "activity_title_id";

    public static final String ESTIMATED_TIME_COLUMN = NAME + "_" + "estimated_time";

    public static final String ICON_PATH_COLUMN = NAME + "_" + "icon_path";

    public static final String ICON_TABLET_PATH_COLUMN = NAME + "_" + "icon_tablet_path";

    public static final String PROGRESS_COLUMN = NAME + "_" + "progress";

    public static final String ACTIVITY_DATE_COLUMN = NAME + "_" + "activity_date";

    public static final String LEVEL_COLUMN = NAME + "_" + "level";

    public static final String PRESENTER_COLUMN = NAME + "_" + "presenter";

    public static final String PRESENTER_FACILITY_COLUMN = NAME + "_" + "presenter_facility";

    public static final String RATING_COLUMN = NAME + "_" + "rating";

    public static final String ACTIVITY_TYPE_COLUMN = NAME + "_" + "activity_type";

    public static final String FORMAT_DURATION_TEXT_COLUMN = NAME + "_" + "format_duration_text";

    public static final String AWARDS_CREDITS_COLUMN = NAME + "_" + "awards_credits";

    public static final String PUBLIC_DOWNLOAD_URL_COLUMN = NAME + "_" + "public_download_url";

    public static final String ABLE_TO_SHARE_COLUMN = NAME + "_" + "able_to_share";

    public static final String ENABLE_CERTIFY_COMPLETION_COLUMN = NAME + "_" + "enable_certify_completion";

    /**
     * The stored name ends in content_link, with no _id suffix, so raw SQL must use
     * activity_content_link.
     */
    public static final String CONTENT_LINK_ID_COLUMN = NAME + "_" + "content_link";

    public static final String LAST_MODIFIED_BY_DATE_TIME_COLUMN = NAME + "_" + "last_modified_by_date_time";

    /**
     * Creates the activity table with all columns above.
     *
     * @param database
     */
    public static void createTable(SQLiteDatabase database) {
        // Uses CREATE TABLE without IF NOT EXISTS, so calling this on a database that already has
        // the activity table throws SQLiteException. Column types line up with the get resolver:
        // flags and whole numbers are INTEGER, progress and awards credits are REAL, and the rest
        // are TEXT. The activity ID is INTEGER PRIMARY KEY, so SQLite uses it as the row id. The
        // line breaks inside the string are plain whitespace to SQLite.
        database.execSQL("CREATE TABLE " + NAME + " (" +
                ACTIVITY_I_D_COLUMN + " INTEGER PRIMARY KEY,\n" +
                TITLE_COLUMN + " TEXT,\n" +
                IS_COMING_SOON_COLUMN + " INTEGER,\n" +
                DESCRIPTION_COLUMN + " TEXT,\n" +
                DESCRIPTION_H_T_M_L_COLUMN + " TEXT,\n" +
                ACTIVITY_TITLE_I_D_COLUMN + " TEXT,\n" +
                ESTIMATED_TIME_COLUMN + " INTEGER,\n" +
                ICON_PATH_COLUMN + " TEXT,\n" +
                ICON_TABLET_PATH_COLUMN+ " TEXT,\n" +
                PROGRESS_COLUMN + " REAL,\n" +
                ACTIVITY_DATE_COLUMN + " TEXT,\n" +
                LEVEL_COLUMN + " TEXT,\n" +
                PRESENTER_COLUMN + " TEXT,\n" +
                PRESENTER_FACILITY_COLUMN + " TEXT,\n" +
                RATING_COLUMN + " INTEGER,\n" +
                ACTIVITY_TYPE_COLUMN + " TEXT,\n" +
                FORMAT_DURATION_TEXT_COLUMN + " TEXT,\n" +
                AWARDS_CREDITS_COLUMN + " REAL,\n" +
                PUBLIC_DOWNLOAD_URL_COLUMN + " TEXT,\n" +
                ABLE_TO_SHARE_COLUMN + " INTEGER,\n" +
                ENABLE_CERTIFY_COMPLETION_COLUMN + " INTEGER,\n" +
                CONTENT_LINK_ID_COLUMN + " INTEGER,\n" +
                LAST_MODIFIED_BY_DATE_TIME_COLUMN + " TEXT);" +
                "");
    }


    /**
     * Table upgrade hook; no changes are applied.
     *
     * @param database
     * @param oldVersion
     */
    public static void updateTable(SQLiteDatabase database, int oldVersion) {
    }

}
