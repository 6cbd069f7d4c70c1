/*
 * Defines the SQLite table of users listed in a schedule. Request and Column keep their constants
 * in companion objects, so callers write paths such as ScheduleUserContract.Column.USER_ID.
 */
package com.solviria.eventsthatflow.data.database.contract

interface ScheduleUserContract{
    interface Request {
        companion object {
            const val TABLE_NAME = "schedule_user"
            /**
             * CREATE_TABLE is a plain val, not const val, so it is built when the companion object
             * is initialised and cannot be used where a compile-time constant is required. The key
             * of user id plus event id lets one user appear once in each event.
             */
            val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.USER_ID} INTEGER," +
                "${Column.FIRST_NAME} TEXT," +
                "${Column.LAST_NAME} TEXT," +
                "${Column.EMAIL} TEXT," +
                "${Column.ICON_PATH} TEXT," +
                "${Column.POSITION} INTEGER," +
                "${Column.FULL_NAME} TEXT," +
                "${Column.COMPANY} TEXT," +
                "${Column.EVENT_ID} INTEGER," +
                "PRIMARY KEY(${Column.USER_ID}, ${Column.EVENT_ID}))"
        }
    }
    interface Column {
        companion object {
            const val USER_ID = "schedule_user_id"
            const val FIRST_NAME = "schedule_user_first_name"
            const val LAST_NAME = "schedule_user_last_name"
            const val EMAIL = "schedule_user_email"
            const val ICON_PATH = "schedule_user_icon_path"
            const val POSITION = "schedule_user_position"
            const val FULL_NAME = "schedule_user_full_name"
            const val COMPANY = "schedule_user_company"
            const val EVENT_ID = "schedule_user_event_id"
        }
    }
}
