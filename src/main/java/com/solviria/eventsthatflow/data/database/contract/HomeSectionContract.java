/*
 * Schema for the home_sections table, written with literal SQL type strings and keyed by an
 * INTEGER PRIMARY KEY id.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface HomeSectionContract {

    interface Column {

        public static final String ID = "home_section_id";
        public static final String ORDINAL = "home_section_ordinal";
        public static final String TITLE = "home_section_title";
        /**
         * SECTION_TYPE is INTEGER, and IS_IN_HOME is an INTEGER flag because SQLite has no boolean
         * type.
         */
        public static final String SECTION_TYPE = "home_section_type";
        public static final String TEXT_HTML = "home_section_text_html";
        /**
         * SEMINAR_ID has no FOREIGN KEY clause, so SQLite does not check it against another table.
         */
        public static final String SEMINAR_ID = "home_section_seminar_id";
        public static final String IS_IN_HOME = "home_section_is_in_home";


    }

    interface Request {

        String TABLE_NAME = "home_sections";
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + Column.ID + " INTEGER PRIMARY KEY,"
                + Column.ORDINAL + " INTEGER, "
                + Column.TITLE + " TEXT, "
                + Column.SECTION_TYPE + " INTEGER, "
                + Column.TEXT_HTML + " TEXT, "
                + Column.SEMINAR_ID + " INTEGER, "
                + Column.IS_IN_HOME + " INTEGER)";

    }
}
