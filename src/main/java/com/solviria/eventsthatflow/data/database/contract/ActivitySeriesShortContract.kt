/*
 * Declares the activity_series_short table: an integer series id as primary key plus a text name,
 * both prefixed with the table name.
 */
package com.solviria.eventsthatflow.data.database.contract

object ActivitySeriesShortContract {
    object Column {
        const val ACTIVITY_SERIES_ID = "activity_series_short_activity_series_id"
        const val NAME = "activity_series_short_name"
    }

    const val TABLE_NAME = "activity_series_short"
    const val CREATE_TABLE =
        "CREATE TABLE $TABLE_NAME (" +
                "${Column.ACTIVITY_SERIES_ID} INTEGER PRIMARY KEY" +
                ", ${Column.NAME} TEXT)"
}
