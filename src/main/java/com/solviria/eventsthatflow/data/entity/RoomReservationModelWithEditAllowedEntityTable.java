/*
 * Holds the table name and the column names for room_reservation_models_with_edit_allowed, and
 * creates the table. The get, put and delete resolvers all refer to these constants. The composite
 * key declared in createTable is the same pair that the update and delete queries match on.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class RoomReservationModelWithEditAllowedEntityTable {

    private RoomReservationModelWithEditAllowedEntityTable() {
    }

    /**
     * Table name for entity
     */
    public static final String NAME = "room_reservation_models_with_edit_allowed";
    /**
     * The camel-case part of this name is harmless, because SQLite matches column names without
     * regard to case.
     */
    public static final String IS_ALLOWED_FOR_EDIT_COLUMN = "room_reservation_model_with_edit_allowed_isAllowedForEdit";
    public static final String ROOM_RESERVATION_USER_ID_COLUMN = "room_reservation_model_with_edit_allowed_roomReservationUser_id";
    public static final String ROOM_ID_COLUMN = "room_reservation_model_with_edit_allowed_room_id";
    public static final String USER_ID_COLUMN = "room_reservation_model_with_edit_allowed_user_id";
    public static final String CREATOR_ID_COLUMN = "room_reservation_model_with_edit_allowed_creator_id";
    public static final String FOR_CURRENT_USER_COLUMN = "room_reservation_model_with_edit_allowed_for_current_user";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " (" +
                IS_ALLOWED_FOR_EDIT_COLUMN + " INTEGER," + "\n" +
                ROOM_RESERVATION_USER_ID_COLUMN + " INTEGER," + "\n" +
                ROOM_ID_COLUMN + " INTEGER," + "\n" +
                USER_ID_COLUMN + " INTEGER," + "\n" +
                CREATOR_ID_COLUMN + " INTEGER," + "\n" +
                FOR_CURRENT_USER_COLUMN + " INTEGER," + "\n" +
                "PRIMARY KEY(" + ROOM_RESERVATION_USER_ID_COLUMN + ", " + ROOM_ID_COLUMN + ")" +
                ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {

    }
}
