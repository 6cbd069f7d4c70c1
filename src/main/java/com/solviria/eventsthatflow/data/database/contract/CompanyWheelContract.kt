/*
 * Holds the schema for the company_wheels table, keyed by the text code. Column names each field
 * with a company_wheel_ prefix, and Request joins those names into one CREATE TABLE statement.
 */
package com.solviria.eventsthatflow.data.database.contract

interface CompanyWheelContract {
    object Request {
        const val TABLE_NAME = "company_wheels"
        /**
         * PARENT_CODE is a plain TEXT column with no foreign-key clause, so the database does not
         * check that it names an existing code.
         */
        const val CREATE_TABLE = "CREATE TABLE "+ TABLE_NAME + " (" +
                Column.CODE + " TEXT PRIMARY KEY, " +
                Column.NAME + " TEXT, " +
                Column.NAVIGATION_DATA + " TEXT, " +
                Column.ICON_URL + " TEXT, " +
                Column.ICON_CODE + " TEXT, " +
                Column.ORDINAL + " INTEGER, " +
                Column.COLOR + " TEXT, " +
                Column.PARENT_CODE + " TEXT)"
    }
    object Column {
        const val CODE = "company_wheel_code"
        const val NAME = "company_wheel_name"
        const val NAVIGATION_DATA = "company_wheel_navigation_data"
        const val ICON_URL = "company_wheel_icon_url"
        const val ICON_CODE = "company_wheel_icon_code"
        const val ORDINAL = "company_wheel_ordinal"
        const val COLOR = "company_wheel_color"
        const val PARENT_CODE = "company_wheel_parent_code"
    }
}
