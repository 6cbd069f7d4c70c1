/*
 * Describes the SQLite table for menu list items, with the DDL in Request and the column names in
 * Column; Request.CREATE_TABLE reads Column, so the two objects must change together.
 */
package com.solviria.eventsthatflow.data.database.contract

interface MenuListItemContract {

    object Request {
        const val TABLE_NAME = "menu_list_items"

        /**
         * MENU_ITEM_ID is an INTEGER PRIMARY KEY, so in SQLite it is the row id, and a row
         * inserted without it is given one.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (${Column.MENU_ITEM_ID} INTEGER PRIMARY KEY, ${Column.NAME} TEXT, ${Column.DESCRIPTION} TEXT, ${Column.TYPE} TEXT, ${Column.SUB_TYPE} TEXT, ${Column.DISPLAY_ORDER} INTEGER, ${Column.MENU_DATA} TEXT, ${Column.IMAGE_PATH} TEXT, ${Column.CONTENT_LINK_ID} INTEGER)"
    }

    object Column {
        const val MENU_ITEM_ID = "menu_list_item_menu_item_id"
        const val NAME = "menu_list_item_name"
        const val DESCRIPTION = "menu_list_item_description"
        const val TYPE = "menu_list_item_type"
        const val SUB_TYPE = "menu_list_item_sub_type"
        const val DISPLAY_ORDER = "menu_list_item_display_order"
        const val MENU_DATA = "menu_list_item_menu_data"
        const val IMAGE_PATH = "menu_list_item_image_path"
        const val CONTENT_LINK_ID = "menu_list_item_content_link_id"
    }
}
