/*
 * Defines the facilitators table through constants in companion objects of nested interfaces.
 * Callers reach them as FacilitatorContract.Request.TABLE_NAME or FacilitatorContract.Column.ID
 * without creating an instance. CREATE_TABLE is assembled from the Column names, so renaming a
 * constant changes the schema and every query that uses it together.
 */
package com.solviria.eventsthatflow.data.database.contract

interface FacilitatorContract {
    interface Request {
        companion object {
            const val TABLE_NAME = "facilitators"
            /**
             * Builds one column per Column constant, with the id as INTEGER PRIMARY KEY.
             * is_featured is the only other INTEGER column, holding a flag because SQLite has no
             * boolean type. The statement has no IF NOT EXISTS, so it fails if the table already
             * exists.
             */
            const val CREATE_TABLE =
                "CREATE TABLE $TABLE_NAME (${Column.ID} INTEGER PRIMARY KEY, " +
                    "${Column.FIRST_NAME} TEXT, " +
                    "${Column.LAST_NAME} TEXT, " +
                    "${Column.TITLE} TEXT, " +
                    "${Column.CITY} TEXT, " +
                    "${Column.COUNTRY_NAME} TEXT, " +
                    "${Column.STATE_NAME} TEXT, " +
                    "${Column.DEGREE} TEXT, " +
                    "${Column.CREDENTIALS} TEXT, " +
                    "${Column.BACKGROUND} TEXT, " +
                    "${Column.BIOGRAPHY} TEXT, " +
                    "${Column.FULL_NAME} TEXT, " +
                    "${Column.ICON_PATH} TEXT, " +
                    "${Column.COMPANY} TEXT, " +
                    "${Column.POSITION} TEXT, " +
                    "${Column.IS_FEATURED} INTEGER, " +
                    "${Column.EMAIL} TEXT)"
        }
    }

    interface Column {
        companion object {
            const val ID = "facilitator_id"
            const val FIRST_NAME = "facilitator_first_name"
            const val LAST_NAME = "facilitator_last_name"
            const val TITLE = "facilitator_title"
            const val CITY = "facilitator_city"
            const val COUNTRY_NAME = "facilitator_country_name"
            const val STATE_NAME = "facilitator_state_name"
            const val DEGREE = "facilitator_degree"
            const val CREDENTIALS = "facilitator_credentials"
            const val BACKGROUND = "facilitator_background"
            const val BIOGRAPHY = "facilitator_biography"
            const val FULL_NAME = "facilitator_full_name"
            const val ICON_PATH = "facilitator_icon_path"
            const val COMPANY = "facilitator_company"
            const val POSITION = "facilitator_position"
            const val IS_FEATURED = "facilitator_is_featured"
            const val EMAIL = "facilitator_email"
        }
    }
}
