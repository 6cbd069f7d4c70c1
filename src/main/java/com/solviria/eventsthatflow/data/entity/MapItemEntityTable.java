/*
 * Holds the map items table's name and column names as static constants shared by the map item
 * resolvers, along with the SQL that creates the table. Each row is keyed by an integer map id. It
 * carries text headers and descriptions, an image path, four corner points as latitude and
 * longitude pairs, and an integer level.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class MapItemEntityTable {

    private MapItemEntityTable() {
    }

    public static final String NAME = "map_items";

    /**
     * INTEGER PRIMARY KEY makes this column an alias for SQLite's rowid. It is unique, and SQLite
     * fills it in when a row is inserted with a null value.
     */
    public static final String ID_COLUMN = "map_item_map_id";

    public static final String NAME_COLUMN = "map_item_name";

    public static final String MENU_HEADER_COLUMN = "map_item_menu_header";

    public static final String SUB_HEADER_COLUMN = "map_item_sub_header";

    public static final String DISPLAY_HEADER_COLUMN = "map_item_display_header";

    public static final String DESCRIPTION_COLUMN = "map_item_description";

    /**
     * Stores the HTML form of the description separately from the plain text column.
     */
    public static final String DESCRIPTION_H_T_M_L_COLUMN = "map_item_description_html";

    public static final String IMAGE_PATH_COLUMN = "map_item_image_path";

    /**
     * The eight corner columns form four latitude and longitude pairs, one per corner, running top
     * left, top right, bottom right, bottom left.
     */
    public static final String TOP_LEFT_LAT_COLUMN = "map_item_top_left_lat";

    public static final String TOP_LEFT_LNG_COLUMN = "map_item_top_left_lng";

    public static final String TOP_RIGHT_LAT_COLUMN = "map_item_top_right_lat";

    public static final String TOP_RIGHT_LNG_COLUMN = "map_item_top_right_lng";

    public static final String BOTTOM_RIGHT_LAT_COLUMN = "map_item_bottom_right_lat";

    public static final String BOTTOM_RIGHT_LNG_COLUMN = "map_item_bottom_right_lng";

    public static final String BOTTOM_LEFT_LAT_COLUMN = "map_item_bottom_left_lat";

    public static final String BOTTOM_LEFT_LNG_COLUMN = "map_item_bottom_left_lng";

    /**
     * Integer level; nullable, like every column except the key.
     */
    public static final String LEVEL_COLUMN = "map_item_level";

    public static void createTable(SQLiteDatabase database) {
        // The statement has no IF NOT EXISTS, so it fails if the table already exists.
        database.execSQL(
                "CREATE TABLE " + NAME + " (" +
                        ID_COLUMN + " INTEGER PRIMARY KEY,\n" +

                        NAME_COLUMN + " TEXT,\n" +
                        MENU_HEADER_COLUMN + " TEXT,\n" +
                        SUB_HEADER_COLUMN + " TEXT,\n" +
                        DISPLAY_HEADER_COLUMN + " TEXT,\n" +
                        DESCRIPTION_COLUMN + " TEXT,\n" +
                        DESCRIPTION_H_T_M_L_COLUMN + " TEXT,\n" +
                        IMAGE_PATH_COLUMN + " TEXT,\n" +
                        TOP_LEFT_LAT_COLUMN + " REAL,\n" +
                        TOP_LEFT_LNG_COLUMN + " REAL,\n" +
                        TOP_RIGHT_LAT_COLUMN + " REAL,\n" +
                        TOP_RIGHT_LNG_COLUMN + " REAL,\n" +
                        BOTTOM_RIGHT_LAT_COLUMN + " REAL,\n" +
                        BOTTOM_RIGHT_LNG_COLUMN + " REAL,\n" +
                        BOTTOM_LEFT_LAT_COLUMN + " REAL,\n" +
                        BOTTOM_LEFT_LNG_COLUMN + " REAL,\n" +
                        LEVEL_COLUMN + " INTEGER" +
                ");");
    }

    //TODO: Use this when we have to update the database, depending on what the change is, may modify.
    public static void updateTable(SQLiteDatabase database, int oldVersion) {

    }
}
