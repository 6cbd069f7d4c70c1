/*
 * Holds the name, column names and creation SQL of the menu_list_items table. The
 * MenuListItemEntity resolvers build all their queries and column lookups from these constants, so
 * the schema and the mapping stay in step through this one class.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class MenuListItemEntityTable {

    private MenuListItemEntityTable(){}

    /**
     * The shared "menu_list_item_" prefix on each column keeps the names distinct from other
     * tables' columns.
     */
    public static final String NAME = "menu_list_items";

    public static final String MENU_ITEM_I_D_COLUMN = "menu_list_item_menu_item_id";
    public static final String NAME_COLUMN = "menu_list_item_name";
    public static final String DESCRIPTION_COLUMN = "menu_list_item_description";
    public static final String TYPE_COLUMN = "menu_list_item_type";
    public static final String SUB_TYPE_COLUMN = "menu_list_item_sub_type";
    public static final String DISPLAY_ORDER_COLUMN = "menu_list_item_display_order";
    public static final String MENU_DATA_COLUMN = "menu_list_item_menu_data";
    public static final String IMAGE_PATH_COLUMN = "menu_list_item_image_path";
    public static final String CONTENT_LINK_ID_COLUMN = "menu_list_item_content_link_id";

    /**
     * Uses a plain CREATE TABLE without IF NOT EXISTS, so running it on a database that already
     * has this table raises an SQLite error. The INTEGER PRIMARY KEY menu item ID acts as the
     * rowid alias.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + NAME + " ("
                        + MENU_ITEM_I_D_COLUMN + " INTEGER PRIMARY KEY,\n"
                        + NAME_COLUMN + " TEXT,\n"
                        + DESCRIPTION_COLUMN + " TEXT,\n"
                        + TYPE_COLUMN + " TEXT,\n"
                        + SUB_TYPE_COLUMN + " TEXT,\n"
                        + DISPLAY_ORDER_COLUMN + " INTEGER,\n"
                        + MENU_DATA_COLUMN + " TEXT,\n"
                        + IMAGE_PATH_COLUMN + " TEXT,\n"
                        + CONTENT_LINK_ID_COLUMN + " INTEGER"
                        + ");"
        );
    }

    public static void updateTable(SQLiteDatabase db, int oldVerson) {

    }
}
