/*
 * Defines the countries table name, its four column names and the SQL that creates it, all used by
 * the country put, get and delete resolvers.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CountryEntityTable {

    private CountryEntityTable() {
        // No instances
    }

    public static final String NAME = "countries";

    public static final String ID_COLUMN = "country_id";

    public static final String NAME_COLUMN = "country_name";

    public static final String EXTERNAL_INT_COLUMN = "country_external_int";

    public static final String EXTERNAL_DATA_COLUMN = "country_external_data";

    public static void createTable(SQLiteDatabase db) {
        // Country id is the INTEGER PRIMARY KEY. The statement fails if the table already exists.
        db.execSQL("CREATE TABLE " + NAME + " ("
                + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT,\n"
                + EXTERNAL_INT_COLUMN + " INTEGER,\n"
                + EXTERNAL_DATA_COLUMN + " TEXT"
                + ");"
        );
    }

    /**
     * Makes no change for any oldVersion.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
