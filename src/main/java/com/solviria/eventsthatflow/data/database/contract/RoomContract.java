/*
 * Describes the SQLite rooms table. It holds each room's id, name, description and code, a
 * geographic position and floor, and a box given by two corners plus a centre point. The CREATE
 * TABLE statement concatenates the Column constants.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface RoomContract {
    /**
     * ROOM_ID is INTEGER PRIMARY KEY and so aliases the rowid; the space before its comma is
     * accepted because SQL ignores whitespace between tokens. Coordinates are REAL, which SQLite
     * stores as 8-byte floating point.
     */
    interface Request {
        // Table name
        String TABLE_NAME = "rooms";

        // Create Table command
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        Column.ROOM_ID + " INTEGER PRIMARY KEY " +
                        ", " +
                        Column.NAME + " TEXT" +
                        ", " +
                        Column.DESCRIPTION + " TEXT" +
                        ", " +
                        Column.ROOM_CODE + " TEXT" +
                        ", " +
                        Column.LAT + " REAL" +
                        ", " +
                        Column.LNG + " REAL" +
                        ", " +
                        Column.FLOOR + " INTEGER" +
                        ", " +
                        Column.TOP_LEFT_X + " REAL" +
                        ", " +
                        Column.TOP_LEFT_Y + " REAL" +
                        ", " +
                        Column.BOTTOM_RIGHT_X + " REAL" +
                        ", " +
                        Column.BOTTOM_RIGHT_Y + " REAL" +
                        ", " +
                        Column.CENTER_X + " REAL" +
                        ", " +
                        Column.CENTER_Y + " REAL" +
                        ")";
    }

    /**
     * CENTER_X and CENTER_Y are stored columns with no constraint tying them to the corner
     * columns, so a read returns whatever was written. For corners (10, 20) and (30, 60) the
     * midpoint would be (20, 40), but only if that value is written explicitly.
     */
    interface Column {
        String ROOM_ID = "room_room_id";
        String NAME = "room_name";
        String DESCRIPTION = "room_description";
        String ROOM_CODE = "room_room_code";
        String LAT = "room_lat";
        String LNG = "room_lng";
        String FLOOR = "room_floor";
        String TOP_LEFT_X = "room_on_map_info_top_left_x";
        String TOP_LEFT_Y = "room_on_map_info_top_left_y";
        String BOTTOM_RIGHT_X = "room_on_map_info_bottom_right_x";
        String BOTTOM_RIGHT_Y = "room_on_map_info_bottom_right_y";
        String CENTER_X = "room_on_map_info_center_x";
        String CENTER_Y = "room_on_map_info_center_y";
    }
}
