/*
 * Defines the SQLite table that stores elective event items. TABLE_NAME names the table, and
 * CREATE_TABLE builds its schema from the Column names. Code that reads or writes rows can use the
 * same Column constants, so each column name is spelled in one place.
 */
package com.solviria.eventsthatflow.data.database.contract

internal object EventElectiveItemEntityContract {

    const val TABLE_NAME = "event_elective_item_entities"

    /**
     * The event_id column is INTEGER PRIMARY KEY, so it aliases the rowid and the table holds one
     * row per event id. The seat, waiting-list and queue flags are INTEGER columns because SQLite
     * has no boolean type.
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.EVENT_ID}${" "} INTEGER  PRIMARY KEY, " +
            "${Column.NAME}${" "} TEXT, " +
            "${Column.SUB_TITLE}${" "} TEXT, " +
            "${Column.START_DATE_TIME}${" "} INTEGER, " +
            "${Column.END_DATE_TIME}${" "} INTEGER, " +
            "${Column.LOCATION}${" "} TEXT, " +
            "${Column.EVENT_IPHONE_MEDIUM_IMAGE_URL}${" "} TEXT, " +
            "${Column.EVENT_IPAD_DETAIL_IMAGE_URL}${" "} TEXT, " +
            "${Column.TRACKS}${" "} TEXT, " +
            "${Column.SEATS_LEFT_COUNT}${" "} INTEGER, " +
            "${Column.WAITING_COUNT}${" "} INTEGER, " +
            "${Column.IS_USER_IN_SEATS_LIST}${" "} INTEGER, " +
            "${Column.IS_USER_IN_WAITING_LIST}${" "} INTEGER, " +
            "${Column.SUPPORT_WAITING_QUEUE}${" "} INTEGER" +
            ")"

    /**
     * These column names have no table prefix, unlike the other tables in this package, so a join
     * with a table that also has a name or location column must qualify them.
     */
    object Column {
        const val EVENT_ID = "event_id"
        const val NAME = "name"
        const val SUB_TITLE = "sub_title"
        const val EVENT_IPHONE_MEDIUM_IMAGE_URL = "event_iphone_medium_image_url"
        const val EVENT_IPAD_DETAIL_IMAGE_URL = "event_ipad_detail_image_url"
        const val LOCATION = "location"
        const val START_DATE_TIME = "start_date_time"
        const val END_DATE_TIME = "end_date_time"
        const val TRACKS = "tracks"
        const val SEATS_LEFT_COUNT = "seats_left_count"
        const val WAITING_COUNT = "waiting_count"
        const val IS_USER_IN_SEATS_LIST = "is_user_in_seats_list"
        const val IS_USER_IN_WAITING_LIST = "is_user_in_waiting_list"
        const val SUPPORT_WAITING_QUEUE = "support_waiting_queue"
    }

}
