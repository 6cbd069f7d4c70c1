/*
 * Holds the schema of the seminar_wheels table, with the table name and CREATE TABLE statement in
 * Request and the column names in Column.
 */
package com.solviria.eventsthatflow.data.database.contract

interface SeminarWheelContract {
    object Request {
        const val TABLE_NAME = "seminar_wheels"
        /**
         * CODE is a TEXT primary key, so rows are identified by a string and a second insert with
         * the same code conflicts. ORDINAL is the only INTEGER column, so sorting on it compares
         * numbers rather than text.
         */
        const val CREATE_TABLE =
            "CREATE TABLE ${TABLE_NAME} (" +
                    "${Column.CODE} TEXT PRIMARY KEY, " +
                    "${Column.NAME} TEXT, " +
                    "${Column.NAVIGATION_DATA} TEXT, " +
                    "${Column.ICON_URL} TEXT, " +
                    "${Column.ICON_CODE} TEXT, " +
                    "${Column.ORDINAL} INTEGER, " +
                    "${Column.COLOR} TEXT, " +
                    "${Column.PARENT_CODE} TEXT)"
    }

    object Column {
        const val CODE = "seminar_wheel_code"
        const val NAME = "seminar_wheel_name"
        const val NAVIGATION_DATA = "seminar_wheel_navigation_data"
        const val ICON_URL = "seminar_wheel_icon_url"
        const val ICON_CODE = "seminar_wheel_icon_code"
        const val ORDINAL = "seminar_wheel_ordinal"
        const val COLOR = "seminar_wheel_color"
        const val PARENT_CODE = "seminar_wheel_parent_code"
    }
}
