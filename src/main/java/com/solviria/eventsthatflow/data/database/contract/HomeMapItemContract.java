/*
 * Schema for the home_map_items table; extending DataBaseConstants puts INTEGER_TYPE, TEXT_TYPE
 * and the other fragments in scope for the nested interfaces without static imports.
 */
package com.solviria.eventsthatflow.data.database.contract;

import com.solviria.eventsthatflow.data.database.DataBaseConstants;

public interface HomeMapItemContract extends DataBaseConstants {


    interface Column {

        public static final String MAP_ID = "home_map_item_map_id";
        public static final String NAME = "home_map_item_name";
        public static final String MENU_HEADER = "home_map_item_menu_header";
        public static final String SUB_HEADER = "home_map_item_sub_header";
        public static final String DISPLAY_HEADER = "home_map_item_display_header";
        public static final String DESCRIPTION = "home_map_item_description";


        public static final String DESCRIPTION_HTML = "home_map_item_description_html";
        public static final String IMAGE_PATH = "home_map_item_image_path";
        /**
         * LEVEL is declared TEXT, so it gets TEXT affinity even when a number is written to it.
         */
        public static final String LEVEL = "home_map_item_level";


    }

    interface Request {

        String TABLE_NAME = "home_map_items";
        /**
         * IF EXISTS keeps this from failing when the table is absent; CREATE_TABLE has no IF NOT
         * EXISTS, so when rebuilding the table it must run after this drop.
         */
        String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
        /**
         * After the primary key a bare "," is used instead of COMMA_SEP, giving
         * "home_map_item_map_id INTEGER PRIMARY KEY,home_map_item_name TEXT, ...", which SQLite
         * accepts all the same.
         */
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + Column.MAP_ID + INTEGER_TYPE + PRIMARY_KEY + ","
                + Column.NAME + TEXT_TYPE + COMMA_SEP
                + Column.MENU_HEADER + TEXT_TYPE + COMMA_SEP
                + Column.SUB_HEADER + TEXT_TYPE + COMMA_SEP
                + Column.DISPLAY_HEADER + TEXT_TYPE + COMMA_SEP
                + Column.DESCRIPTION + TEXT_TYPE + COMMA_SEP

                + Column.DESCRIPTION_HTML + TEXT_TYPE + COMMA_SEP
                + Column.IMAGE_PATH + TEXT_TYPE + COMMA_SEP
                + Column.LEVEL + TEXT_TYPE

                +

                ")";

    }
}
