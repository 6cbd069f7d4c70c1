/*
 * Defines the company_home_sections table: its name, the seven column names the home-section
 * resolvers share, and the SQL that creates it.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CompanyHomeSectionEntityTable {

    public static final String NAME = "company_home_sections";

    public static final String ID_COLUMN = "company_home_section_id";
    public static final String ORDINAL_COLUMN = "company_home_section_ordinal";
    public static final String TITLE_COLUMN = "company_home_section_title";
    public static final String SECTION_TYPE_COLUMN = "company_home_section_type";
    public static final String TEXT_HTML_COLUMN = "company_home_section_text_html";
    public static final String SEMINAR_ID_COLUMN = "company_home_section_seminar_id";
    public static final String IS_IN_HOME_COLUMN = "company_home_section_is_in_home";

    private CompanyHomeSectionEntityTable() {
    }

    public static void createTable(final SQLiteDatabase db) {
        // ID_COLUMN is INTEGER PRIMARY KEY, so SQLite treats it as the rowid: ids are unique, and
        // an insert without an id gets one assigned. IS_IN_HOME_COLUMN is a plain INTEGER that
        // holds the flag as a number.
        db.execSQL("CREATE TABLE " + NAME + " (" +
                ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                ORDINAL_COLUMN + " INTEGER,\n" +
                TITLE_COLUMN + " TEXT,\n" +
                SECTION_TYPE_COLUMN + " INTEGER,\n" +
                TEXT_HTML_COLUMN + " TEXT,\n" +
                SEMINAR_ID_COLUMN + " INTEGER,\n" +
                IS_IN_HOME_COLUMN + " INTEGER" +
                ");"
        );
    }

    /**
     * Does nothing for any oldVersion, so an upgrade leaves the table exactly as createTable built
     * it.
     */
    public static void updateTable(final SQLiteDatabase db, final int oldVersion) {

    }

}
