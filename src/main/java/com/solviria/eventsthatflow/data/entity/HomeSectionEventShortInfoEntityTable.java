/*
 * Holds the table and column names for home_section_events and the statement that creates that
 * table. The put resolver builds its queries and content values from these constants, so renaming
 * a column here renames it in those places too. createTable must run before the table is read or
 * written. updateTable takes the old schema version and currently changes nothing.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class HomeSectionEventShortInfoEntityTable {
    /**
     * Name of table
     */
    public static final String NAME = "home_section_events";

    /**
     * eventID column
     */
    public static final String EVENT_I_D_COLUMN = "home_section_event_event_id";

    /**
     * name column
     */
    public static final String NAME_COLUMN = "home_section_event_name";

    /**
     * location column
     */
    public static final String LOCATION_COLUMN = "home_section_event_location";

    /**
     * eventIphoneMediumImageUrl column
     */
    public static final String EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN = "home_section_event_event_iphone_medium_image_url";

    /**
     * eventIpadDetailImageUrl column
     */
    public static final String EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN = "home_section_event_event_ipad_detail_image_url";

    /**
     * startDate column
     */
    public static final String START_DATE_COLUMN = "home_section_event_start_date";

    /**
     * subTitle column
     */
    public static final String SUB_TITLE_COLUMN = "home_section_event_sub_title";

    /**
     * endDate column
     */
    public static final String END_DATE_COLUMN = "home_section_event_end_date";

    /**
     * Creates table itself
     *
     * @param db SQLiteDatabase instance
     */
    public static void createTable(SQLiteDatabase db) {
        // The statement has no IF NOT EXISTS, so running it on a database that already has the
        // table throws. The event id column is INTEGER PRIMARY KEY, which SQLite treats as the
        // rowid, so ids stay unique and a NULL id gets a value assigned. The start and end dates
        // are stored as INTEGER.
        db.execSQL(
            "CREATE TABLE " + HomeSectionEventShortInfoEntityTable.NAME + " (" +
                    HomeSectionEventShortInfoEntityTable.EVENT_I_D_COLUMN + " INTEGER PRIMARY KEY," +"\n" +
                    HomeSectionEventShortInfoEntityTable.NAME_COLUMN + " TEXT," +"\n" +
                    HomeSectionEventShortInfoEntityTable.LOCATION_COLUMN + " TEXT," +"\n" +
                    HomeSectionEventShortInfoEntityTable.EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN + " TEXT," +"\n" +
                    HomeSectionEventShortInfoEntityTable.EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN + " TEXT," +"\n" +
                    HomeSectionEventShortInfoEntityTable.START_DATE_COLUMN + " INTEGER," +"\n" +
                    HomeSectionEventShortInfoEntityTable.SUB_TITLE_COLUMN + " TEXT," +"\n" +
                    HomeSectionEventShortInfoEntityTable.END_DATE_COLUMN + " INTEGER" +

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
     * Private, so the class serves only as a holder of static members.
     */
    private HomeSectionEventShortInfoEntityTable() { }
}
