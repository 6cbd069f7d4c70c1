/*
 * Defines the home_section_users table. Every column name starts with home_section_user_, and the
 * same names serve the CREATE statement and any code that reads rows.
 */
package com.solviria.eventsthatflow.data.database.contract

internal object HomeSectionUserContract {

    const val TABLE_NAME = "home_section_users"

    /**
     * The user id is INTEGER PRIMARY KEY, so there is one row per user id.
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.USER_ID} INTEGER PRIMARY KEY, " +
            "${Column.FIRST_NAME} TEXT, " +
            "${Column.LAST_NAME} TEXT, " +
            "${Column.EMAIL} TEXT, " +
            "${Column.ICON_PATH} TEXT, " +
            "${Column.POSITION} TEXT, " +
            "${Column.COMPANY} TEXT, " +
            "${Column.FULL_NAME} TEXT)"

    object Column {
        /**
         * This value mixes camel case into otherwise snake-case names, so queries should use the
         * constant rather than retyping the string.
         */
        const val USER_ID = "home_section_user_userId"
        const val FIRST_NAME = "home_section_user_first_name"
        const val LAST_NAME = "home_section_user_last_name"
        const val EMAIL = "home_section_user_email"
        const val ICON_PATH = "home_section_user_icon_path"
        const val POSITION = "home_section_user_position"
        const val COMPANY = "home_section_user_company"
        const val FULL_NAME = "home_section_user_full_name"
    }

}
