/*
 * Defines the seminar_sponsors table, which stores sponsor details for each seminar version.
 * Column names are built from Request.TABLE_NAME, and CREATE_TABLE refers back to those names, so
 * the two objects depend on each other.
 */
package com.solviria.eventsthatflow.data.database.contract

interface SeminarSponsorContract {
    object Request {
        const val TABLE_NAME = "seminar_sponsors"
        /**
         * Because of the composite primary key, one sponsor may appear once per seminar version.
         * For example, sponsor 7 may have rows for versions 1 and 2 but only one row for version
         * 1.
         */
        const val CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME (" +
                    "${Column.SPONSOR_ID} INTEGER, " +
                    "${Column.SEMINAR_VERSION_ID} INTEGER, " +
                    "${Column.NAME} TEXT, " +
                    "${Column.DESCRIPTION} TEXT, " +
                    "${Column.IMAGE_URL} TEXT, " +
                    "${Column.URL} TEXT, " +
                    "${Column.ORDINAL} INTEGER, " +
                    "PRIMARY KEY(" +
                    "${Column.SPONSOR_ID}, ${Column.SEMINAR_VERSION_ID}" +
                    ")" +
                    ")"
    }

    object Column {
        /**
         * Each name is the table name plus a suffix, so SPONSOR_ID becomes
         * "seminar_sponsors_sponsor_id". Changing TABLE_NAME renames every column, and tables
         * already created would then no longer match.
         */
        const val SPONSOR_ID = "${Request.TABLE_NAME}_sponsor_id"
        const val SEMINAR_VERSION_ID = "${Request.TABLE_NAME}_seminar_version_id"
        const val NAME = "${Request.TABLE_NAME}_name"
        const val DESCRIPTION = "${Request.TABLE_NAME}_description"
        const val IMAGE_URL = "${Request.TABLE_NAME}_image_url"
        const val URL = "${Request.TABLE_NAME}_url"
        const val ORDINAL = "${Request.TABLE_NAME}_ordinal"
    }
}
