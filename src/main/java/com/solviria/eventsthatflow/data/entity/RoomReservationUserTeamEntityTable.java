/*
 * Holds the name, column names and CREATE TABLE SQL for room_reservation_user_team, a two-column
 * table with one row per id and value pair.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class RoomReservationUserTeamEntityTable {

    public static final String NAME = "room_reservation_user_team";

    public static final String ROOM_RESERVATION_USER_I_D_COLUMN = "room_reservation_id";

    public static final String VALUE_COLUMN = "value";

    private RoomReservationUserTeamEntityTable() {
    }

    /**
     * Creates {@link #NAME} database table.
     *
     * @param db database to be used for table creation.
     */
    public static void createTable(SQLiteDatabase db) {
        // The composite primary key makes each (room_reservation_id, value) pair unique; it names
        // its columns literally, so it must change together with the constants.
        db.execSQL(
                "CREATE TABLE " + NAME + " (" +
                        ROOM_RESERVATION_USER_I_D_COLUMN + " INTEGER,\n" +
                        VALUE_COLUMN + " INTEGER,\n" +
                        "PRIMARY KEY(room_reservation_id, value)" +
                        ");"
        );

    }

    /**
     * Runs no SQL for any old version.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
