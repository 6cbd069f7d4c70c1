/*
 * Defines the seminar_user_ex SQLite table as compile-time strings. Request holds the table name
 * and the CREATE TABLE statement, and Column holds the column names that statement is built from.
 * Column names are themselves built from Request.TABLE_NAME, so a rename in either place carries
 * through to the DDL and to any code that reads or writes by these constants. Nothing here runs
 * SQL; a caller must execute CREATE_TABLE before rows can be stored under these names.
 */
package com.solviria.eventsthatflow.data.database.contract

interface SeminarUserExContract {

    interface Request {
        companion object {
            /**
             * Also the prefix of every name in Column, so changing it renames all the columns
             * along with the table.
             */
            const val TABLE_NAME = "seminar_user_ex"

            /**
             * The key is the pair (user id, email) rather than a single INTEGER PRIMARY KEY. One
             * user id may therefore fill several rows as long as each has a different email, and
             * inserting the same pair twice fails unless a conflict strategy is given. Dates are
             * TEXT, while position, connected state, seminar id and manager id are INTEGER.
             */
            const val CREATE_TABLE = "CREATE TABLE " +
                    TABLE_NAME + " (" +
                    Column.USER_ID + " INTEGER," +
                    Column.FIRST_NAME + " TEXT," +
                    Column.LAST_NAME + " TEXT," +
                    Column.EMAIL + " TEXT," +
                    Column.ICON_PATH + " TEXT," +
                    Column.POSITION + " INTEGER," +
                    Column.FULL_NAME + " TEXT," +
                    Column.LOGIN + " TEXT," +
                    Column.CREATED_DATE + " TEXT," +
                    Column.LAST_MODIFIED_BY_DATE_TIME + " TEXT," +
                    Column.BIOGRAPHY + " TEXT," +
                    Column.COMPANY + " TEXT," +
                    Column.LOCATION + " TEXT," +
                    Column.DEGREE + " TEXT," +
                    Column.TITLE + " TEXT," +
                    Column.TERRITORY + " TEXT," +
                    Column.REGION + " TEXT," +
                    Column.CITY + " TEXT," +
                    Column.STATE_NAME + " TEXT," +
                    Column.PHONE + " TEXT," +
                    Column.TEAM + " TEXT," +
                    Column.DIVISION + " TEXT," +
                    Column.PERSONAL_STATEMENT + " TEXT," +
                    Column.CONNECTED_STATE_WITH_CURRENT_USER + " INTEGER," +
                    Column.SEMINAR_ID + " INTEGER," +
                    Column.ASSISTANT_NAME + " TEXT," +
                    Column.ASSISTANT_EMAIL + " TEXT," +
                    Column.ASSISTANT_PHONE + " TEXT," +
                    Column.MANAGER_ID + " INTEGER," +
                    Column.METADATA_DICTIONARY_ITEM_IDS + " TEXT," +
                    "PRIMARY KEY(" + Column.USER_ID + ", " + Column.EMAIL + "))"
        }
    }

    /**
     * Each name is the table name plus a suffix; for example, USER_ID is "seminar_user_ex_id".
     * This keeps these columns distinct from same-suffixed columns of other tables when results
     * are combined.
     */
    interface Column {
        companion object {
            const val USER_ID = Request.TABLE_NAME + "_id"
            const val FIRST_NAME = Request.TABLE_NAME + "_first_name"
            const val LAST_NAME = Request.TABLE_NAME + "_last_name"
            const val EMAIL = Request.TABLE_NAME + "_email"
            const val ICON_PATH = Request.TABLE_NAME + "_icon_path"
            const val POSITION = Request.TABLE_NAME + "_position"
            const val FULL_NAME = Request.TABLE_NAME + "_full_name"
            const val LOGIN = Request.TABLE_NAME + "_login"
            const val CREATED_DATE = Request.TABLE_NAME + "_created_date"
            const val LAST_MODIFIED_BY_DATE_TIME = Request.TABLE_NAME + "_last_modified_by_date_time"
            const val BIOGRAPHY = Request.TABLE_NAME + "_biography"
            const val COMPANY = Request.TABLE_NAME + "_company"
            const val LOCATION = Request.TABLE_NAME + "_location"
            const val DEGREE = Request.TABLE_NAME + "_degree"
            const val TITLE = Request.TABLE_NAME + "_title"
            const val TERRITORY = Request.TABLE_NAME + "_territory"
            const val REGION = Request.TABLE_NAME + "_region"
            const val CITY = Request.TABLE_NAME + "_city"
            const val STATE_NAME = Request.TABLE_NAME + "_state_name"
            const val PHONE = Request.TABLE_NAME + "_phone"
            const val TEAM = Request.TABLE_NAME + "_team"
            const val DIVISION = Request.TABLE_NAME + "_division"
            const val PERSONAL_STATEMENT = Request.TABLE_NAME + "_personal_statement"
            const val CONNECTED_STATE_WITH_CURRENT_USER =
                    Request.TABLE_NAME + "_connected_state_with_current_user"
            const val SEMINAR_ID = Request.TABLE_NAME + "_seminar_id"
            const val ASSISTANT_NAME = Request.TABLE_NAME + "_assistant_name"
            const val ASSISTANT_EMAIL = Request.TABLE_NAME + "_assistant_email"
            const val ASSISTANT_PHONE = Request.TABLE_NAME + "_assistant_phone"
            const val MANAGER_ID = Request.TABLE_NAME + "_manager_id"
            /**
             * Held in a single TEXT column, so any collection of ids must be encoded into one
             * string before insert and decoded after reading.
             */
            const val METADATA_DICTIONARY_ITEM_IDS = Request.TABLE_NAME + "_metadata_dictionary_item_ids"
        }
    }
}
