/*
 * Declares the table of rent time options, each tied to a room by ROOM_ID, with a name and an
 * availability flag stored as INTEGER.
 */
package com.solviria.eventsthatflow.data.database.contract

interface RentTimeOptionContract {

    object Request {
        const val TABLE_NAME = "rent_time_options"
        /**
         * AUTOINCREMENT makes SQLite hand out ids that are never reused after a row is deleted.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (${Column.ID}  INTEGER  PRIMARY KEY AUTOINCREMENT," +
                "${Column.ROOM_ID}  INTEGER," +
                "${Column.NAME}  TEXT," +
                "${Column.IS_AVAILABLE}  INTEGER)"
    }

    object Column {
        const val ID = "rent_time_option_id"
        const val ROOM_ID = "rent_time_option_room_id"
        const val NAME = "rent_time_option_name"
        const val IS_AVAILABLE = "rent_time_option_is_available"
    }
}
