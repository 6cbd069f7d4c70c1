/*
 * Holds the locations table's name and column names as static constants for the location
 * resolvers, along with the SQL that creates the table. The primary key is composite over nine
 * columns, which is why the update and delete resolvers match on all nine rather than on the id.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class LocationEntityTable {

    private LocationEntityTable() {
    }

    public static final String NAME = "locations";

    /**
     * Declared INTEGER without PRIMARY KEY, so this is an ordinary column that may be null or
     * repeat across rows.
     */
    public static final String ID_COLUMN = "location_id";

    public static final String NAME_COLUMN = "location_name";

    public static final String DESCRIPTION_COLUMN = "location_description";

    public static final String ADDRESS_COLUMN = "location_address";

    public static final String CITY_COLUMN = "location_city";

    public static final String STATE_COLUMN = "location_state";

    public static final String ZIP_CODE_COLUMN = "location_zip_code";

    public static final String COUNTRY_COLUMN = "location_country";

    /**
     * Latitude and longitude are REAL and part of the primary key, so two locations that differ
     * only in coordinates are separate rows.
     */
    public static final String LATITUDE_COLUMN = "location_lat";

    public static final String LONGITUDE_COLUMN = "location_lng";

    /**
     * Not part of the key; it is stored and read as plain text.
     */
    public static final String REAL_LOCATION_ID_COLUMN = "real_location_id";

    public static void createTable(SQLiteDatabase database) {
        // The primary key here is composite and the table is an ordinary rowid table. In that case
        // SQLite still accepts NULL in key columns, and rows whose key fields are null do not
        // collide with each other.
        database.execSQL(
                "CREATE TABLE " + NAME + " (" +
                        ID_COLUMN + " INTEGER,\n" +

                        NAME_COLUMN + " TEXT,\n" +
                        DESCRIPTION_COLUMN + " TEXT,\n" +
                        ADDRESS_COLUMN + " TEXT,\n" +
                        CITY_COLUMN + " TEXT,\n" +
                        STATE_COLUMN + " TEXT,\n" +
                        ZIP_CODE_COLUMN + " TEXT,\n" +
                        COUNTRY_COLUMN + " TEXT,\n" +
                        LATITUDE_COLUMN + " REAL,\n" +
                        LONGITUDE_COLUMN + " REAL,\n" +
                        REAL_LOCATION_ID_COLUMN + " TEXT,\n" +
                        "PRIMARY KEY(" +
                        NAME_COLUMN + ", " +
                        DESCRIPTION_COLUMN + ", " +
                        ADDRESS_COLUMN + ", " +
                        CITY_COLUMN + ", " +
                        STATE_COLUMN + ", " +
                        ZIP_CODE_COLUMN + ", " +
                        COUNTRY_COLUMN + ", " +
                        LATITUDE_COLUMN + ", " +
                        LONGITUDE_COLUMN + ")" +
                ");");
    }

    //TODO: Use this when we have to update the database, depending on what the change is, may modify.
    public static void updateTable(SQLiteDatabase database, int oldVersion) {
    }
}
