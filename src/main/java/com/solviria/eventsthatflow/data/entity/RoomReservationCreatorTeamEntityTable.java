/*
 * Defines the creator team table: two INTEGER columns that together form the primary key, so each
 * pair of reservation id and value is stored once. For example, a reservation with three values is
 * three rows sharing the same room_reservation_id.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class RoomReservationCreatorTeamEntityTable {

    private RoomReservationCreatorTeamEntityTable() {}

    public static final String NAME = "room_reservation_creator_team";

    public static final String ROOM_RESERVATION_USER_I_D_COLUMN = "room_reservation_id";
    public static final String VALUE_COLUMN = "value";

    public static void createTable(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " (" + ROOM_RESERVATION_USER_I_D_COLUMN + " INTEGER,\n"
                + VALUE_COLUMN + " INTEGER,\n"
                + "PRIMARY KEY(" + ROOM_RESERVATION_USER_I_D_COLUMN + ", " + VALUE_COLUMN + "));");
    }

    public static void updateTable(final SQLiteDatabase db, final int previousVersionCode) {
    }
}
