package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table name, column names and create statement for home section links; the column names carry a
 * prefix so they stay distinct when joined with other tables.
 */
public final class HomeSectionLinkEntityTable {
    /**
     * Name of table
     */
    public static final String NAME = "home_section_links";

    /**
     * id column
     */
    public static final String ID_COLUMN = "home_section_link_home_section_link_id";

    /**
     * section id column
     */
    public static final String SECTION_ID_COLUMN = "home_section_link_home_section_id";

    /**
     * ordinal column
     */
    public static final String ORDINAL_COLUMN = "home_section_link_ordinal";

    /**
     * type column
     */
    public static final String LINK_TO_TYPE_COLUMN = "home_section_link_link_to_type";

    /**
     * name column
     */
    public static final String NAME_COLUMN = "home_section_link_name";

    /**
     * facilitatorId column in home_section_links
     */
    public static final String FACILITATOR_ID_COLUMN = "home_section_link_facilitator_id";

    /**
     * locationId column in home_section_links
     */
    public static final String LOCATION_ID_COLUMN = "home_section_link_location_id";

    /**
     * userId column in home_section_links
     */
    public static final String USER_ID_COLUMN = "home_section_link_user_id";

    /**
     * eventId column in home_section_links
     */
    public static final String EVENT_ID_COLUMN = "home_section_link_event_id";

    /**
     * sponsorId column in home_section_links
     */
    public static final String SPONSOR_ID_COLUMN = "home_section_link_sponsor_id";

    /**
     * Creates table itself
     *
     * @param db SQLiteDatabase instance
     */
    public static void createTable(SQLiteDatabase db) {
        // The link id is INTEGER PRIMARY KEY and so also the rowid. The section id, ordinal and
        // every target id are plain INTEGER columns that may hold NULL, and nothing links them to
        // other tables.
        db.execSQL(
            "CREATE TABLE " + HomeSectionLinkEntityTable.NAME + " (" +
                    HomeSectionLinkEntityTable.ID_COLUMN + " INTEGER PRIMARY KEY," +"\n" +
                    HomeSectionLinkEntityTable.SECTION_ID_COLUMN + " INTEGER," +"\n" +
                    HomeSectionLinkEntityTable.ORDINAL_COLUMN + " INTEGER," +"\n" +
                    HomeSectionLinkEntityTable.LINK_TO_TYPE_COLUMN + " TEXT," +"\n" +
                    HomeSectionLinkEntityTable.NAME_COLUMN + " TEXT," +"\n" +
                    HomeSectionLinkEntityTable.FACILITATOR_ID_COLUMN + " INTEGER," +"\n" +
                    HomeSectionLinkEntityTable.LOCATION_ID_COLUMN + " INTEGER," +"\n" +
                    HomeSectionLinkEntityTable.USER_ID_COLUMN + " INTEGER," +"\n" +
                    HomeSectionLinkEntityTable.EVENT_ID_COLUMN + " INTEGER," +"\n" +
                    HomeSectionLinkEntityTable.SPONSOR_ID_COLUMN + " INTEGER" +

            ");"
        );
    }

    /**
     * Migrates the table; no migrations are defined, so this does nothing
     *
     * @param db SQLiteDatabase instance
     * @param oldVersion old version of database
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }

    /**
     * Holds only constants and static helpers, so it is never instantiated.
     */
    private HomeSectionLinkEntityTable() { }
}
