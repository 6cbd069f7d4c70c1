/*
 * Defines the room_reservations table name and its column names, and creates the table. The get
 * and put resolvers spell these column names as literals, so those literals must stay equal to the
 * constants here.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class RoomReservationModelEntityTable {

    private RoomReservationModelEntityTable() {
    }

    /**
     * Table name for entity
     */
    public static final String NAME = "room_reservations";

    /**
     * Declared as INTEGER PRIMARY KEY, which makes this column SQLite's rowid alias, so inserting
     * it as NULL gets a fresh id assigned.
     */
    public static final String ROOM_RESERVATION_USER_I_D_COLUMN = "room_reservation_room_reservation_user_id";
    public static final String ROOM_I_D_COLUMN = "room_reservation_room_id";
    public static final String USER_I_D_COLUMN = "room_reservation_user_id";
    public static final String CREATOR_I_D_COLUMN = "room_reservation_creator_id";

    /**
     * Holds 0 or 1 for a Boolean, and a later read treats only 1 as true.
     */
    public static final String FOR_CURRENT_USER_COLUMN = "room_reservations_for_current_user";

    /**
     * The statement has no IF NOT EXISTS, so running it when the table already exists throws.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " (" +
                ROOM_RESERVATION_USER_I_D_COLUMN + " INTEGER PRIMARY KEY," + "\n" +
                ROOM_I_D_COLUMN + " INTEGER," + "\n" +
                USER_I_D_COLUMN + " INTEGER," + "\n" +
                CREATOR_I_D_COLUMN + " INTEGER," + "\n" +
                FOR_CURRENT_USER_COLUMN + " INTEGER" +
                ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {

    }
}
