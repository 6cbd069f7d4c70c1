/*
 * Holds the table and column names for seminar opportunities and the statement that creates the
 * table. The put resolver writes rows under these same names.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarOpportunityModelEntityTable {
    private SeminarOpportunityModelEntityTable() {
    }

    public static final String NAME = "seminar_opportunities";

    public static final String SEMINAR_OPPORTUNITY_ID_COLUMN = "seminar_opportunity_seminar_opportunity_id";

    public static final String ORDINAL_COLUMN = "seminar_opportunity_ordinal";

    public static final String NAME_COLUMN = "seminar_opportunity_name";

    public static final String CREATED_DATE_COLUMN = "seminar_opportunity_created_date";

    public static final String IMAGE_PATH_COLUMN = "seminar_opportunity_image_path";


    public static void createTable(SQLiteDatabase db) {
        // Each column definition except the last ends in a comma, because a trailing comma before
        // the closing parenthesis is a SQL syntax error.
        String sqlCmd = "";
        // 1 Id
        sqlCmd += SEMINAR_OPPORTUNITY_ID_COLUMN + " INTEGER PRIMARY KEY,\n";

        // 2 Ordinal
        sqlCmd += ORDINAL_COLUMN + " INTEGER,\n";

        // 3 Name
        sqlCmd += NAME_COLUMN + " TEXT,\n";

        // 4 Created Date
        sqlCmd += CREATED_DATE_COLUMN + " INTEGER,\n";

        // 5 Image Path

        sqlCmd += IMAGE_PATH_COLUMN + " TEXT";

        // There is no IF NOT EXISTS here, so this may run only while the table is absent; if the
        // table already exists, execSQL throws.
        db.execSQL("CREATE TABLE " + NAME + " (" + sqlCmd + ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
