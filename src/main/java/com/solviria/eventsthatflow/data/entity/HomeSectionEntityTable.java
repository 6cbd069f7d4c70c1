/*
 * Names the home_sections table and its seven columns, and creates the table with home_section_id
 * as its INTEGER PRIMARY KEY. updateTable keeps the schema unchanged for every old version.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class HomeSectionEntityTable {

    private HomeSectionEntityTable() {
    }

    public static final String NAME = "home_sections";

    /**
     * The get, put and delete resolvers use these constants. Renaming a column here changes every
     * query but not tables already created on a device.
     */
    public static final String ID_COLUMN = "home_section_id";
    public static final String ORDINAL_COLUMN = "home_section_ordinal";
    public static final String TITLE_COLUMN = "home_section_title";
    public static final String SECTION_TYPE_COLUMN = "home_section_type";
    public static final String TEXT_HTML_COLUMN = "home_section_text_html";
    public static final String SEMINAR_ID_COLUMN = "home_section_seminar_id";
    public static final String IS_IN_HOME_COLUMN = "home_section_is_in_home";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " ("

                + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + ORDINAL_COLUMN + " INTEGER,\n"
                + TITLE_COLUMN + " TEXT,\n"
                + SECTION_TYPE_COLUMN + " INTEGER,\n"
                + TEXT_HTML_COLUMN + " TEXT,\n"
                + SEMINAR_ID_COLUMN + " INTEGER,\n"
                + IS_IN_HOME_COLUMN + " INTEGER"
                + ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
