package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema and column names for rent_time_options; the resolvers refer to these constants rather
 * than literals.
 */
public final class RentTimeOptionModelEntityTable {

    private RentTimeOptionModelEntityTable() {
    }

    /** The name of table for {@link RentTimeOptionModelEntity} */
    public static final String NAME = "rent_time_options";

    /** The id column is the primary key and is of Integer type */
    public static final String ID_COLUMN = "rent_time_option_id";

    public static final String ROOM_ID_COLUMN = "rent_time_option_room_id";

    public static final String NAME_COLUMN = "rent_time_option_name";

    public static final String IS_AVAILABLE_COLUMN = "rent_time_option_is_available";

    /**
     * Creates table
     *
     * @param db non-null database instance
     */
    public static void createTable(SQLiteDatabase db) {

        // INTEGER PRIMARY KEY makes the id the SQLite rowid alias, so a null id on insert gets a
        // generated value.
        final String createTableQuery = new StringBuilder()
                .append("CREATE TABLE ")
                .append(NAME)
                .append(" (")
                .append(ID_COLUMN)
                .append(" INTEGER PRIMARY KEY,\n")
                .append(ROOM_ID_COLUMN)
                .append(" INTEGER,\n")
                .append(NAME_COLUMN)
                .append(" TEXT,\n")
                .append(IS_AVAILABLE_COLUMN)
                .append(" INTEGER);")
                .toString();

        // Plain CREATE TABLE with no IF NOT EXISTS, so calling this when the table already exists
        // throws.
        db.execSQL(createTableQuery);
    }

    /**
     * Updates table from `oldVersion`; no migrations are performed.
     *
     * @param db         non-null database instance
     * @param oldVersion old version
     */
    public static void updateTable(
            SQLiteDatabase db,
            int oldVersion
    ) {
    }
}
