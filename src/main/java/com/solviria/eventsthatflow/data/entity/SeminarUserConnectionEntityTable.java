package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
* The Meta information about SeminarUserConnectionEntity Table in Database.
*/
@SuppressWarnings("WeakerAccess")
public final class SeminarUserConnectionEntityTable {

    /**
     * Column names carry the table prefix so they stay unique when this table is joined with
     * others.
     */
    public static final String NAME = "seminar_user_connection";

    public static final String ID_COLUMN = "seminar_user_connection_id";

    public static final String USER_ID_COLUMN = "seminar_user_connection_user_id";

    public static final String CONNECTED_USER_ID_COLUMN = "seminar_user_connection_connected_user_id";

    private SeminarUserConnectionEntityTable() {
    }

    /**
    * Generates CREATE TABLE query for SeminarUserConnectionEntity
    * @param database database
    */
    public static void createTable(SQLiteDatabase database) {
        // INTEGER PRIMARY KEY makes the id an alias of the SQLite rowid, so it is unique and
        // auto-assigned when null.
        database.execSQL("CREATE TABLE " + NAME + " (" + ID_COLUMN + " INTEGER PRIMARY KEY" + ",\n" + USER_ID_COLUMN + " INTEGER" + ",\n" + CONNECTED_USER_ID_COLUMN + " INTEGER" + ");");
    }

    /**
    * Updates SeminarUserConnectionEntity table to newer version
    * @param database database
    * @param oldVersion old version
    */
    public static void updateTable(SQLiteDatabase database, int oldVersion) {
        // No migration steps exist yet, so every old version leaves this table unchanged.
        switch (oldVersion){
            default:
                // Do nothing
        }
    }
}
