/*
 * Holds the company_wheels table name, its column names and the SQL that creates the table. The
 * put resolver builds its queries and values from these constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CompanyWheelEntityTable {

    private CompanyWheelEntityTable() {
        // No instances
    }

    public static final String NAME = "company_wheels";

    public static final String CODE_COLUMN = "company_wheel_code";

    public static final String NAME_COLUMN = "company_wheel_name";

    public static final String NAVIGATION_DATA_COLUMN = "company_wheel_navigation_data";

    public static final String ICON_URL_COLUMN = "company_wheel_icon_url";

    public static final String ICON_CODE_COLUMN = "company_wheel_icon_code";

    public static final String ORDINAL_COLUMN = "company_wheel_ordinal";

    public static final String PARENT_CODE_COLUMN = "company_wheel_parent_code";

    public static final String COLOR_COLUMN = "company_wheel_color";

    public static void createTable(SQLiteDatabase db) {
        // The code column is the TEXT primary key, so each wheel code appears once, and ordinal is
        // the only INTEGER column. The statement has no IF NOT EXISTS, so it fails on a database
        // that already holds the table.
        db.execSQL("CREATE TABLE " + NAME + " ("
                + CODE_COLUMN + " TEXT PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT,\n"
                + NAVIGATION_DATA_COLUMN + " TEXT,\n"
                + ICON_URL_COLUMN + " TEXT,\n"
                + ICON_CODE_COLUMN + " TEXT,\n"
                + ORDINAL_COLUMN + " INTEGER,\n"
                + PARENT_CODE_COLUMN + " TEXT,\n"
                + COLOR_COLUMN + " TEXT"
                + ");"
        );
    }

    /**
     * Makes no change for any oldVersion, so the table keeps the shape that createTable gave it.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
