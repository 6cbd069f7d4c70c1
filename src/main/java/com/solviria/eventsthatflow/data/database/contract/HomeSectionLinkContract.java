/*
 * Schema for the home_section_links table: each row has an ordinal, a TEXT LINK_TO_TYPE and
 * several id columns side by side, all declared in one literal CREATE TABLE string.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface HomeSectionLinkContract {

    interface Column {

        public static final String ID = "home_section_link_home_section_link_id";
        /**
         * SECTION_ID carries no FOREIGN KEY clause, so SQLite does not reject a link whose
         * home_sections row is missing.
         */
        public static final String SECTION_ID = "home_section_link_home_section_id";
        public static final String ORDINAL = "home_section_link_ordinal";
        public static final String LINK_TO_TYPE = "home_section_link_link_to_type";
        public static final String NAME = "home_section_link_name";
        /**
         * None of the id columns is declared NOT NULL, so any of them can be left NULL in a row.
         */
        public static final String FACILITATOR_ID = "home_section_link_facilitator_id";
        public static final String LOCATION_ID = "home_section_link_location_id";
        public static final String USER_ID = "home_section_link_user_id";
        public static final String EVENT_ID = "home_section_link_event_id";
        public static final String SPONSOR_ID = "home_section_link_sponsor_id";


    }

    interface Request {

        String TABLE_NAME = "home_section_links";
        /**
         * Yields "CREATE TABLE home_section_links (home_section_link_home_section_link_id INTEGER
         * PRIMARY KEY, ...", ending with SPONSOR_ID.
         */
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + Column.ID + " INTEGER PRIMARY KEY, "
                + Column.SECTION_ID + " INTEGER, "
                + Column.ORDINAL + " INTEGER, "
                + Column.LINK_TO_TYPE + " TEXT, "
                + Column.NAME + " TEXT, "
                + Column.FACILITATOR_ID + " INTEGER, "
                + Column.LOCATION_ID + " INTEGER, "
                + Column.USER_ID + " INTEGER, "
                + Column.EVENT_ID + " INTEGER, "
                + Column.SPONSOR_ID + " INTEGER)";

    }
}
