/*
 * Schema of the users table, with its name and CREATE TABLE string in Request and its eight column
 * names in Column.
 */
package com.solviria.eventsthatflow.data.database.contract

interface UserContract {
    object Request {
        const val TABLE_NAME = "users"

        /**
         * USER_ID is INTEGER PRIMARY KEY, so it aliases the rowid and each user id maps to at most
         * one row. All other columns, including POSITION, are TEXT.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.USER_ID}  INTEGER  PRIMARY KEY," +
                "${Column.FIRST_NAME}  TEXT," +
                "${Column.LAST_NAME}  TEXT," +
                "${Column.EMAIL}  TEXT," +
                "${Column.ICON_PATH}  TEXT," +
                "${Column.POSITION}   TEXT," +
                "${Column.COMPANY}  TEXT," +
                "${Column.FULL_NAME}  TEXT" +
                ")"
    }


    object Column {
        const val USER_ID = "user_userId"
        const val FIRST_NAME = "user_first_name"
        const val LAST_NAME = "user_last_name"
        const val EMAIL = "user_email"
        const val ICON_PATH = "user_icon_path"
        const val POSITION = "user_position"
        const val COMPANY = "user_company"
        const val FULL_NAME = "user_full_name"
    }
}
