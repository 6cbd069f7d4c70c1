/*
 * Defines company_announcement_list_items: one row per integer announcement id, with text fields,
 * an image path, an overlay color, a display order, a start date and a content link id.
 */
package com.solviria.eventsthatflow.data.database.contract

interface CompanyAnnouncementListItemContract {
    object Column {
        const val COMPANY_ANNOUNCEMENT_ID = "company_announcement_list_item_company_announcement_id"
        const val NAME = "company_announcement_list_item_name"
        const val DESCRIPTION = "company_announcement_list_item_description"
        const val TYPE = "company_announcement_list_item_type"
        /**
         * Declared INTEGER, so ordering by it is numeric.
         */
        const val DISPLAY_ORDER = "company_announcement_list_item_display_order"
        const val DEEP_LINK = "company_announcement_list_item_deep_link"
        const val DATA = "company_announcement_list_item_data"
        const val IMAGE_PATH = "company_announcement_list_item_image_path"
        const val OVERLAY_COLOR = "company_announcement_list_item_overlay_color"
        const val CONTENT_LINK_ID = "company_announcement_list_item_content_link_id"
        /**
         * Stored as INTEGER, unlike the TEXT date columns of ActivityContract.
         */
        const val START_DATE_UTC = "company_announcement_list_item_start_date_utc"
    }

    object Request {
        const val TABLE_NAME = "company_announcement_list_items"
        /**
         * START_DATE_UTC comes before CONTENT_LINK_ID here, the reverse of their order in Column,
         * so code that reads columns by index must follow this statement.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.COMPANY_ANNOUNCEMENT_ID} INTEGER PRIMARY KEY" +
                ", ${Column.NAME} TEXT" +
                ", ${Column.DESCRIPTION} TEXT" +
                ", ${Column.TYPE} TEXT" +
                ", ${Column.DISPLAY_ORDER} INTEGER" +
                ", ${Column.DEEP_LINK} TEXT" +
                ", ${Column.DATA} TEXT" +
                ", ${Column.IMAGE_PATH} TEXT" +
                ", ${Column.OVERLAY_COLOR} TEXT" +
                ", ${Column.START_DATE_UTC} INTEGER" +
                ", ${Column.CONTENT_LINK_ID} INTEGER)"
    }
}
