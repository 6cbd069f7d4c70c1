/*
 * Defines the rooms table: its name, one constant per column, and the DDL that creates it. The
 * put, get and delete resolvers for room items address columns only through these constants. The
 * class only holds static members and has a private constructor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class RoomItemModelEntityTable {

    private RoomItemModelEntityTable() {}

    public static final String NAME = "rooms";

    public static final String ID_COLUMN = "room_room_id";
    public static final String NAME_COLUMN = "room_name";
    public static final String DESCRIPTION_COLUMN = "room_description";
    public static final String ROOM_CODE_COLUMN = "room_room_code";
    public static final String LATITUDE_COLUMN = "room_lat";
    public static final String LONGITUDE_COLUMN = "room_lng";
    public static final String FLOOR_COLUMN = "room_floor";
    public static final String ON_MAP_INFO_TOP_LEFT_X_COLUMN = "room_on_map_info_top_left_x";
    public static final String ON_MAP_INFO_TOP_LEFT_Y_COLUMN = "room_on_map_info_top_left_y";
    public static final String ON_MAP_INFO_BOTTOM_RIGHT_X_COLUMN = "room_on_map_info_bottom_right_x";
    public static final String ON_MAP_INFO_BOTTOM_RIGHT_Y_COLUMN = "room_on_map_info_bottom_right_y";
    public static final String ON_MAP_INFO_CENTER_X_COLUMN = "room_on_map_info_center_x";
    public static final String ON_MAP_INFO_CENTER_Y_COLUMN = "room_on_map_info_center_y";

    public static void createTable(final SQLiteDatabase db) {
        // Coordinates and map positions are REAL, floor and id are INTEGER, and the text fields
        // are TEXT. With the id as INTEGER PRIMARY KEY, SQLite uses it as the rowid, so an insert
        // with a null id gets an id assigned. Every other column accepts NULL, which matches the
        // null checks in the get resolver.
        db.execSQL("CREATE TABLE " + NAME + " (" + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT,\n"
                + DESCRIPTION_COLUMN + " TEXT,\n"
                + ROOM_CODE_COLUMN + " TEXT,\n"
                + LATITUDE_COLUMN + " REAL,\n"
                + LONGITUDE_COLUMN + " REAL,\n"
                + FLOOR_COLUMN + " INTEGER,\n"
                + ON_MAP_INFO_TOP_LEFT_X_COLUMN + " REAL,\n"
                + ON_MAP_INFO_TOP_LEFT_Y_COLUMN + " REAL,\n"
                + ON_MAP_INFO_BOTTOM_RIGHT_X_COLUMN + " REAL,\n"
                + ON_MAP_INFO_BOTTOM_RIGHT_Y_COLUMN + " REAL,\n"
                + ON_MAP_INFO_CENTER_X_COLUMN + " REAL,\n"
                + ON_MAP_INFO_CENTER_Y_COLUMN + " REAL);");
    }

    public static void updateTable(final SQLiteDatabase db, final int previousVersionCode) {}
}
