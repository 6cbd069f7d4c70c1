package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema for the short series rows. Column names are the table name, an underscore, then the field
 * name.
 */
public final class ActivitySeriesShortEntityTable {

    private ActivitySeriesShortEntityTable() {
    }

    public static final String NAME = "activity_series_short";

    public static final String ACTIVITY_SERIES_ID_COLUMN = NAME + "_" + "activity_series_id";
    public static final String NAME_COLUMN = NAME + "_" + "name";

    /**
     * Create Table Command Builder using the following format:<br/>
     * <p>
     * CREATE TABLE activity_series_short (<br/>
     * activity_series_short_activity_series_id INTEGER PRIMARY KEY,<br/>
     * activity_series_short_name TEXT<br/>
     * );
     *
     * @param database
     */
    public static void createTable(SQLiteDatabase database) {
        // The id column is INTEGER PRIMARY KEY, so it is the rowid alias and duplicate ids are
        // rejected on insert.
        database.execSQL("CREATE TABLE " + NAME + " (" +
                ACTIVITY_SERIES_ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                NAME_COLUMN + " TEXT);" +
                "");
    }


    /**
     * Table upgrade hook; no changes are applied.
     *
     * @param database
     * @param oldVersion
     */
    public static void updateTable(SQLiteDatabase database, int oldVersion) {
    }
}
