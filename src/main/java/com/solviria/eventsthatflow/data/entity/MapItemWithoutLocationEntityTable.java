/*
 * Holds the table and column names for home map items and the SQL that creates that table. The put
 * resolver uses these constants so that its queries and column keys match the schema built here.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class MapItemWithoutLocationEntityTable {

    /**
     * The private constructor keeps this constants-and-statics holder from being instantiated.
     */
    private MapItemWithoutLocationEntityTable(){}

    public static final String NAME = "home_map_items";

    /**
     * Each column name carries the "home_map_item_" prefix, so the names stay distinct if this
     * table is joined with others.
     */
    public static final String MAP_I_D_COLUMN = "home_map_item_map_id";
    public static final String NAME_COLUMN = "home_map_item_name";
    public static final String MENU_HEADER_COLUMN = "home_map_item_menu_header";
    public static final String SUB_HEADER_COLUMN = "home_map_item_sub_header";
    public static final String DISPLAY_HEADER_COLUMN = "home_map_item_display_header";
    public static final String DESCRIPTION_COLUMN = "home_map_item_description";
    public static final String DESCRIPTION_H_T_M_L_COLUMN = "home_map_item_description_html";
    public static final String IMAGE_PATH_COLUMN = "home_map_item_image_path";
    public static final String LEVEL_COLUMN = "home_map_item_level";

    /**
     * Uses a plain CREATE TABLE without IF NOT EXISTS, so running it on a database that already
     * has this table fails with an SQLite error. In SQLite, the INTEGER PRIMARY KEY map ID column
     * becomes the rowid alias, so each map ID is unique.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + NAME + " ("
                        + MAP_I_D_COLUMN + " INTEGER PRIMARY KEY,\n"
                        + NAME_COLUMN + " TEXT,\n"
                        + MENU_HEADER_COLUMN + " TEXT,\n"
                        + SUB_HEADER_COLUMN + " TEXT,\n"
                        + DISPLAY_HEADER_COLUMN + " TEXT,\n"
                        + DESCRIPTION_COLUMN + " TEXT,\n"
                        + DESCRIPTION_H_T_M_L_COLUMN + " TEXT,\n"
                        + IMAGE_PATH_COLUMN + " TEXT,\n"
                        + LEVEL_COLUMN + " INTEGER"
                        + ");"
        );
    }

    public static void updateTable(SQLiteDatabase db, int oldVerson) {

    }
}
