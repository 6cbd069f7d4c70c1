/*
 * Names the seminar_presentations table and its ten columns and creates the table. The get, put
 * and delete resolvers all reach rows through these constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarPresentationEntityTable {
    private SeminarPresentationEntityTable() {
    }

    public static final String NAME = "seminar_presentations";

    /**
     * This is the primary key column, and both the put's update and the delete match rows on it.
     */
    public static final String SEMINAR_PRESENTATION_I_D_COLUMN = "id";
    public static final String SEMINAR_I_D_COLUMN = "seminar_id";
    public static final String NAME_COLUMN = "name";
    public static final String EVENT_I_D_COLUMN = "event_id";
    public static final String EVENT_NAME_COLUMN = "event_name";
    public static final String OPENED_DATE_COLUMN = "opened_date";
    public static final String CLOSED_DATE_COLUMN = "closed_date";
    public static final String PRESENTATION_URL_COLUMN = "url";
    public static final String PRESENTATION_ZIP_URL_COLUMN = "zip_url";
    public static final String SUPPORT_ASK_QUESTION_COLUMN = "support_ask_question";

    public static void createTable(SQLiteDatabase db) {
        // The column list is built one definition per line, and every definition except the last
        // ends in a comma. For example, the first two steps give "id INTEGER PRIMARY KEY,"
        // followed by "seminar_id INTEGER,".
        String sqlCmd = "";
        // 1 Id
        sqlCmd += SEMINAR_PRESENTATION_I_D_COLUMN + " INTEGER PRIMARY KEY,\n";

        // 2 Seminar Id
        sqlCmd += SEMINAR_I_D_COLUMN + " INTEGER,\n";

        // 3 Name
        sqlCmd += NAME_COLUMN + " TEXT,\n";

        // 4 Event Id
        sqlCmd += EVENT_I_D_COLUMN + " INTEGER,\n";

        // 5 Event Name
        sqlCmd += EVENT_NAME_COLUMN + " TEXT,\n";

        // 6 Opened Date
        sqlCmd += OPENED_DATE_COLUMN + " INTEGER,\n";

        // 7 Closed Date
        sqlCmd += CLOSED_DATE_COLUMN + " INTEGER,\n";

        // 8 Presentation Url
        sqlCmd += PRESENTATION_URL_COLUMN + " TEXT,\n";

        // 9 Presentation Zip Url
        sqlCmd += PRESENTATION_ZIP_URL_COLUMN + " TEXT,\n";

        // 10 Support Ask Question
        sqlCmd += SUPPORT_ASK_QUESTION_COLUMN + " INTEGER";

        // Without IF NOT EXISTS, this may run only while the table is absent; if the table already
        // exists, execSQL throws.
        db.execSQL("CREATE TABLE " + NAME + " (" + sqlCmd + ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
