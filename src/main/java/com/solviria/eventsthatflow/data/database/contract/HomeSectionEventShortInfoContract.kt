/*
 * Defines the home_section_events table. It has the same shape as events_short_info but its own
 * table name, and each column name carries a home_section_event_ prefix so the two tables never
 * share a column name.
 */
package com.solviria.eventsthatflow.data.database.contract

internal object HomeSectionEventShortInfoContract {

    const val TABLE_NAME = "home_section_events"

    /**
     * The event id is INTEGER PRIMARY KEY, so each event appears at most once. Start and end dates
     * are INTEGER columns.
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.EVENT_ID} INTEGER PRIMARY KEY, " +
            "${Column.NAME} TEXT, " +
            "${Column.LOCATION} TEXT, " +
            "${Column.EVENT_IPHONE_MEDIUM_IMAGE_URL} TEXT, " +
            "${Column.EVENT_IPAD_DETAIL_IMAGE_URL} TEXT, " +
            "${Column.START_DATE} INTEGER, " +
            "${Column.END_DATE} INTEGER, " +
            "${Column.SUB_TITLE} TEXT)"

    object Column {
        const val EVENT_ID = "home_section_event_event_id"
        const val NAME = "home_section_event_name"
        const val LOCATION = "home_section_event_location"
        const val EVENT_IPHONE_MEDIUM_IMAGE_URL = "home_section_event_event_iphone_medium_image_url"
        const val EVENT_IPAD_DETAIL_IMAGE_URL = "home_section_event_event_ipad_detail_image_url"
        const val START_DATE = "home_section_event_start_date"
        const val END_DATE = "home_section_event_end_date"
        const val SUB_TITLE = "home_section_event_sub_title"
    }

}
