/*
 * Describes the SQLite table for map items as a table name, a CREATE TABLE statement and the
 * column-name constants that the statement and any queries share. Request builds its statement
 * from the Column strings, so renaming a constant changes the column name only in newly created
 * tables. An existing table keeps its old column names unless it is recreated or altered.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface MapItemContract {
    /**
     * CREATE_TABLE is a constant expression joined from the Column strings. No column carries NOT
     * NULL, so every column is nullable. The id is INTEGER PRIMARY KEY, which in SQLite makes it
     * an alias of the rowid, so inserting a null id assigns the next integer.
     */
    interface Request {
        // Table name
        String TABLE_NAME = "map_items";

        // Create Table command
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        // Id
                        Column.ID + " INTEGER PRIMARY KEY" +
                        ", " +
                        Column.NAME + " TEXT" +
                        ", " +
                        Column.MENU_HEADER + " TEXT" +
                        ", " +
                        Column.SUB_HEADER + " TEXT" +
                        ", " +
                        Column.DISPLAY_HEADER + " TEXT" +
                        ", " +
                        Column.DESCRIPTION + " TEXT" +
                        ", " +
                        Column.DESCRIPTION_HTML + " TEXT" +
                        ", " +
                        Column.IMAGE_PATH + " TEXT" +
                        ", " +
                        Column.TOP_LEFT_LAT + " REAL" +
                        ", " +
                        Column.TOP_LEFT_LNG + " REAL" +
                        ", " +
                        Column.TOP_RIGHT_LAT + " REAL" +
                        ", " +
                        Column.TOP_RIGHT_LNG + " REAL" +
                        ", " +
                        Column.BOTTOM_RIGHT_LAT + " REAL" +
                        ", " +
                        Column.BOTTOM_RIGHT_LNG + " REAL" +
                        ", " +
                        Column.BOTTOM_LEFT_LAT + " REAL" +
                        ", " +
                        Column.BOTTOM_LEFT_LNG + " REAL" +
                        ", " +
                        Column.LEVEL + " INTEGER" +
                        ")";
    }


    /**
     * Each of the four corners is stored as its own latitude/longitude pair of REAL columns, eight
     * in all. The outline can therefore be any quadrilateral, not only the north-aligned rectangle
     * that two corners would give.
     */
    interface Column {
        String ID = "map_item_map_id";
        String NAME = "map_item_name";
        String MENU_HEADER = "map_item_menu_header";
        String SUB_HEADER = "map_item_sub_header";
        String DISPLAY_HEADER = "map_item_display_header";
        String DESCRIPTION = "map_item_description";
        String DESCRIPTION_HTML = "map_item_description_html";
        String IMAGE_PATH = "map_item_image_path";
        String TOP_LEFT_LAT = "map_item_top_left_lat";
        String TOP_LEFT_LNG = "map_item_top_left_lng";
        String TOP_RIGHT_LAT = "map_item_top_right_lat";
        String TOP_RIGHT_LNG = "map_item_top_right_lng";
        String BOTTOM_RIGHT_LAT = "map_item_bottom_right_lat";
        String BOTTOM_RIGHT_LNG = "map_item_bottom_right_lng";
        String BOTTOM_LEFT_LAT = "map_item_bottom_left_lat";
        String BOTTOM_LEFT_LNG = "map_item_bottom_left_lng";
        String LEVEL = "map_item_level";
    }
}
