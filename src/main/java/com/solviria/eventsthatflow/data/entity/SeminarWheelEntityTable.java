/*
 * Holds the table and column names for the seminar wheel rows and issues the CREATE TABLE
 * statement that builds them. Queries built elsewhere stay in line with the schema only by
 * referring to these constants. CREATE TABLE has no IF NOT EXISTS here, so createTable throws if
 * the table already exists and must only be called on a database that lacks it. updateTable
 * receives the previous schema version and leaves the table as it is.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarWheelEntityTable {
    public static final String NAME = "seminar_wheels";

    public static final String CODE_COLUMN = "seminar_wheel_code";

    public static final String NAME_COLUMN = "seminar_wheel_name";

    public static final String NAVIGATION_DATA_COLUMN = "seminar_wheel_navigation_data";

    public static final String ICON_URL_COLUMN = "seminar_wheel_icon_url";

    public static final String ICON_CODE_COLUMN = "seminar_wheel_icon_code";

    public static final String ORDINAL_COLUMN = "seminar_wheel_ordinal";

    public static final String PARENT_CODE_COLUMN = "seminar_wheel_parent_code";

    public static final String COLOR_COLUMN = "seminar_wheel_color";

    private SeminarWheelEntityTable() {
        //no instance
    }

    public static void createTable(SQLiteDatabase database) {
        // The code is a TEXT primary key, and the ordinal is the only INTEGER column; every other
        // field is stored as TEXT.
        database.execSQL("CREATE TABLE " + NAME + " ("
                + CODE_COLUMN + " TEXT PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT,\n"
                + NAVIGATION_DATA_COLUMN + " TEXT,\n"
                + ICON_URL_COLUMN + " TEXT,\n"
                + ICON_CODE_COLUMN + " TEXT,\n"
                + ORDINAL_COLUMN + " INTEGER,\n"
                + PARENT_CODE_COLUMN + " TEXT,\n"
                + COLOR_COLUMN + " TEXT"
                + ");");
    }

    public static void updateTable(SQLiteDatabase database, int oldVersion) {

    }
}
