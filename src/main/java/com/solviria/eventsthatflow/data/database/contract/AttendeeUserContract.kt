/*
 * Defines the attendee_users table: identity, contact and status fields for a user, keyed by the
 * user id together with the reservation user id. The constants sit in objects nested in an
 * interface, so callers reach them as AttendeeUserContract.Column and
 * AttendeeUserContract.Request.
 */
package com.solviria.eventsthatflow.data.database.contract

interface AttendeeUserContract {
    object Column {
        const val STATUS = "attendee_user_status"
        const val STATUS_ID = "attendee_user_status_id"
        const val PARTICIPATION_STATUS = "attendee_user_participation_status"
        const val IS_CUSTOMER = "attendee_user_is_customer"
        const val SIGNATURE_PATH = "attendee_user_signature_path"
        const val USER_ID = "attendee_user_user_id"
        const val FIRST_NAME = "attendee_user_first_name"
        const val LAST_NAME = "attendee_user_last_name"
        const val EMAIL = "attendee_user_email"
        const val ICON_PATH = "attendee_user_icon_path"
        const val POSITION = "attendee_user_position"
        const val COMPANY = "attendee_user_company"
        const val FULL_NAME = "attendee_user_full_name"
        const val REQUIRED = "attendee_user_required"
        /**
         * Defaults to 0 in CREATE_TABLE, so a row inserted without it gets the key (user id, 0). A
         * second such insert for the same user collides with the primary key.
         */
        const val RESERVATION_USER_ID = "attendee_user_reservation_user_id"
    }

    object Request {
        const val TABLE_NAME = "attendee_users"
        /**
         * The extra spaces between names and types do not change the schema. IS_CUSTOMER and
         * REQUIRED are INTEGER flags, while STATUS is TEXT alongside the numeric STATUS_ID.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.STATUS}  TEXT" +
                ",${Column.STATUS_ID}   INTEGER" +
                ",${Column.PARTICIPATION_STATUS}   TEXT" +
                ",${Column.IS_CUSTOMER}   INTEGER" +
                ",${Column.SIGNATURE_PATH}   TEXT" +
                ",${Column.USER_ID}   INTEGER" +
                ",${Column.FIRST_NAME}  TEXT" +
                ",${Column.LAST_NAME}   TEXT" +
                ",${Column.EMAIL}   TEXT" +
                ",${Column.ICON_PATH}  TEXT" +
                ",${Column.POSITION}   TEXT" +
                ",${Column.COMPANY}   TEXT" +
                ",${Column.FULL_NAME}   TEXT" +
                ",${Column.REQUIRED}   INTEGER" +
                ",${Column.RESERVATION_USER_ID}  INTEGER DEFAULT 0" +
                ",PRIMARY KEY(${Column.USER_ID}, ${Column.RESERVATION_USER_ID})" +
                ")"
    }
}
