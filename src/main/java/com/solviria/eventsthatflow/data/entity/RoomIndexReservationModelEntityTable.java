/*
 * Holds the table and column names for room index reservations and the DDL that creates the table.
 * The put resolver builds its queries and content values from these constants, so a column name
 * changed here changes everywhere it is used. The class only has static members and a private
 * constructor, so it is never instantiated.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class RoomIndexReservationModelEntityTable {

    private RoomIndexReservationModelEntityTable() {
    }

    public static final String NAME = "room_index_reservations";

    public static final String ID_COLUMN = "room_index_reservation_id";
    public static final String ROOM_ID_COLUMN = "room_index_reservation_room_id";
    public static final String ROOM_RESERVATION_USER_ID_COLUMN = "room_index_reservation_room_reservation_user_id";
    public static final String FROM_DATE_TIME_COLUMN = "room_index_reservation_from_date_time";
    public static final String TO_DATE_TIME_COLUMN = "room_index_reservation_to_date_time";
    public static final String HOST_NAME_COLUMN = "room_index_reservation_host_name";
    public static final String HOST_IMAGE_COLUMN = "room_index_reservation_host_image";
    public static final String OWNER_USER_ID_COLUMN = "room_index_reservation_owner_user_id";
    public static final String CREATED_BY_USER_ID_COLUMN = "room_index_reservation_created_by_user_id";
    /**
     * These two names start with the plural table prefix, unlike the columns above, so code that
     * reads or writes them must go through the constants rather than a retyped string.
     */
    public static final String HOST_FIRST_NAME_COLUMN = "room_index_reservations_host_first_name";
    public static final String HOST_LAST_NAME_COLUMN = "room_index_reservations_host_last_name";

    public static void createTable(final SQLiteDatabase db) {
        // The id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and an insert with a null
        // id is given a rowid automatically. Room, user and date-time values are stored as
        // INTEGER, and host fields as TEXT.
        db.execSQL("CREATE TABLE " + NAME + " (" + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + ROOM_ID_COLUMN + " INTEGER,\n"
                + ROOM_RESERVATION_USER_ID_COLUMN + " INTEGER,\n"
                + FROM_DATE_TIME_COLUMN + " INTEGER,\n"
                + TO_DATE_TIME_COLUMN + " INTEGER,\n"
                + HOST_NAME_COLUMN + " TEXT,\n"
                + HOST_IMAGE_COLUMN + " TEXT,\n"
                + OWNER_USER_ID_COLUMN + " INTEGER,\n"
                + CREATED_BY_USER_ID_COLUMN + " INTEGER,\n"
                + HOST_FIRST_NAME_COLUMN + " TEXT,\n"
                + HOST_LAST_NAME_COLUMN + " TEXT);");

    }

    public static void updateTable(final SQLiteDatabase db, final int previousVersionCode) {
    }
}
