/*
 * Defines the name, the column names and the create statement of the seminar_user table, which
 * stores profile data for users. The constants sit in companion objects of nested interfaces.
 * Column names are derived from Request.TABLE_NAME, and Request.CREATE_TABLE is in turn built from
 * those names, so a column added to Column is not created until it is also added to the statement.
 * Rows are identified by user ID and email together rather than by the ID alone.
 */
package com.solviria.eventsthatflow.data.database.contract

interface SeminarUserContract {
    interface Request {
        companion object {
            const val TABLE_NAME = "seminar_user"

            /**
             * The composite key lets one user ID appear once per email, so the same ID with two
             * different emails makes two rows. In SQLite a composite primary key does not forbid
             * NULL, and NULLs never count as equal, so rows whose email is NULL are never rejected
             * as duplicates of each other. No column has a default or NOT NULL, so any field left
             * out of an insert is stored as NULL.
             */
            const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                    "${SeminarUserContract.Column.USER_ID} INTEGER," +
                    "${SeminarUserContract.Column.FIRST_NAME} TEXT," +
                    "${SeminarUserContract.Column.LAST_NAME} TEXT," +
                    "${SeminarUserContract.Column.EMAIL} TEXT," +
                    "${SeminarUserContract.Column.ICON_PATH} TEXT," +
                    "${SeminarUserContract.Column.POSITION} INTEGER," +
                    "${SeminarUserContract.Column.FULL_NAME} TEXT," +
                    "${SeminarUserContract.Column.LOGIN} TEXT," +
                    "${SeminarUserContract.Column.CREATED_DATE} TEXT," +
                    "${SeminarUserContract.Column.LAST_MODIFIED_BY_DATE_TIME} TEXT," +
                    "${SeminarUserContract.Column.BIOGRAPHY} TEXT," +
                    "${SeminarUserContract.Column.COMPANY} TEXT," +
                    "${SeminarUserContract.Column.LOCATION} TEXT," +
                    "${SeminarUserContract.Column.DEGREE} TEXT," +
                    "${SeminarUserContract.Column.TITLE} TEXT," +
                    "${SeminarUserContract.Column.TERRITORY} TEXT," +
                    "${SeminarUserContract.Column.REGION} TEXT," +
                    "${SeminarUserContract.Column.CITY} TEXT," +
                    "${SeminarUserContract.Column.STATE_NAME} TEXT," +
                    "${SeminarUserContract.Column.PHONE} TEXT," +
                    "${SeminarUserContract.Column.TEAM} TEXT," +
                    "${SeminarUserContract.Column.DIVISION} TEXT," +
                    "${SeminarUserContract.Column.PERSONAL_STATEMENT} TEXT," +
                    "${SeminarUserContract.Column.CONNECTED_STATE_WITH_CURRENT_USER} INTEGER," +
                    "${SeminarUserContract.Column.SEMINAR_ID} INTEGER," +
                    "${SeminarUserContract.Column.ASSISTANT_NAME} TEXT," +
                    "${SeminarUserContract.Column.ASSISTANT_EMAIL} TEXT," +
                    "${SeminarUserContract.Column.ASSISTANT_PHONE} TEXT," +
                    "${SeminarUserContract.Column.MANAGER_ID} INTEGER," +
                    "${SeminarUserContract.Column.METADATA_DICTIONARY_ITEM_IDS} TEXT," +
                    "PRIMARY KEY(${SeminarUserContract.Column.USER_ID}, ${SeminarUserContract.Column.EMAIL})" +
                    ")"
        }
    }

    interface Column {
        companion object {
            /**
             * Each name is the table name plus a suffix. For example, USER_ID becomes
             * "seminar_user_id" and EMAIL becomes "seminar_user_email".
             */
            const val USER_ID = "${Request.TABLE_NAME}_id"
            const val FIRST_NAME = "${Request.TABLE_NAME}_first_name"
            const val LAST_NAME = "${Request.TABLE_NAME}_last_name"
            /**
             * EMAIL is part of the primary key, so changing a user's email through an update
             * changes the identity of the row. Code that looks rows up by ID and email must use
             * the new value afterwards.
             */
            const val EMAIL = "${Request.TABLE_NAME}_email"
            const val ICON_PATH = "${Request.TABLE_NAME}_icon_path"
            const val POSITION = "${Request.TABLE_NAME}_position"
            const val FULL_NAME = "${Request.TABLE_NAME}_full_name"
            const val LOGIN = "${Request.TABLE_NAME}_login"
            /**
             * CREATED_DATE and LAST_MODIFIED_BY_DATE_TIME are declared TEXT, unlike the INTEGER
             * dates in the other tables here. They compare and sort as strings, so their order is
             * chronological only if the stored format sorts that way.
             */
            const val CREATED_DATE = "${Request.TABLE_NAME}_created_date"
            const val LAST_MODIFIED_BY_DATE_TIME =
                "${Request.TABLE_NAME}_last_modified_by_date_time"
            const val BIOGRAPHY = "${Request.TABLE_NAME}_biography"
            const val COMPANY = "${Request.TABLE_NAME}_company"
            const val LOCATION = "${Request.TABLE_NAME}_location"
            const val DEGREE = "${Request.TABLE_NAME}_degree"
            const val TITLE = "${Request.TABLE_NAME}_title"
            const val TERRITORY = "${Request.TABLE_NAME}_territory"
            const val REGION = "${Request.TABLE_NAME}_region"
            const val CITY = "${Request.TABLE_NAME}_city"
            const val STATE_NAME = "${Request.TABLE_NAME}_state_name"
            const val PHONE = "${Request.TABLE_NAME}_phone"
            const val TEAM = "${Request.TABLE_NAME}_team"
            const val DIVISION = "${Request.TABLE_NAME}_division"
            const val PERSONAL_STATEMENT = "${Request.TABLE_NAME}_personal_statement"
            /**
             * This column is declared INTEGER, so whatever connection state it records is stored
             * as a number.
             */
            const val CONNECTED_STATE_WITH_CURRENT_USER =
                "${Request.TABLE_NAME}_connected_state_with_current_user"
            /**
             * SEMINAR_ID is not part of the key, so one user ID and email pair can be stored only
             * once, whatever the seminar. A row for the same pair in a second seminar conflicts
             * with the first.
             */
            const val SEMINAR_ID = "${Request.TABLE_NAME}_seminar_id"
            const val ASSISTANT_NAME = "${Request.TABLE_NAME}_assistant_name"
            const val ASSISTANT_EMAIL = "${Request.TABLE_NAME}_assistant_email"
            const val ASSISTANT_PHONE = "${Request.TABLE_NAME}_assistant_phone"
            const val MANAGER_ID = "${Request.TABLE_NAME}_manager_id"
            /**
             * All metadata dictionary item IDs share one TEXT column, so the writer must encode
             * the list as a single string and the reader must decode it the same way.
             */
            const val METADATA_DICTIONARY_ITEM_IDS =
                "${Request.TABLE_NAME}_metadata_dictionary_item_ids"
        }
    }
}
