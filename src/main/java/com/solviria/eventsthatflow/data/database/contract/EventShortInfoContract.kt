/*
 * Describes the events_short_info table. Request holds the table name and its CREATE statement.
 * Column sits beside Request rather than inside it and holds the names that the statement and any
 * row mapping share.
 */
package com.solviria.eventsthatflow.data.database.contract

internal object EventShortInfoContract {

    object Request {
        const val TABLE_NAME = "events_short_info"

        /**
         * The id column is INTEGER PRIMARY KEY, so there is one row per event id. Start and end
         * dates are INTEGER columns, while the names, location and image URLs are TEXT.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.ID}${" "} INTEGER  PRIMARY KEY, " +
            "${Column.NAME}${" "} TEXT, " +
            "${Column.LOCATION}${" "} TEXT, " +
            "${Column.IPHONE_MEDIUM_IMAGE_URL}${" "} TEXT, " +
            "${Column.IPAD_DETAIL_IMAGE_URL}${" "} TEXT, " +
            "${Column.START_DATE}${" "} INTEGER, " +
            "${Column.END_DATE}${" "} INTEGER, " +
            "${Column.SUB_TITLE}${" "} TEXT)"
    }

    object Column {
        const val ID = "event_short_info_id"
        const val NAME = "event_short_info_name"
        const val LOCATION = "event_short_info_location"
        const val IPHONE_MEDIUM_IMAGE_URL = "event_short_info_iphone_medium_image_url"
        const val IPAD_DETAIL_IMAGE_URL = "event_short_info_ipad_detail_image_url"
        const val START_DATE = "event_short_info_start_date"
        const val END_DATE = "event_short_info_end_date"
        const val SUB_TITLE = "event_short_info_sub_title"
    }

}
