/*
 * Defines attendee_draft_users, whose rows pair a user id with a customer flag and a required
 * flag.
 */
package com.solviria.eventsthatflow.data.database.contract

object AttendeeDraftUserModelContract {

    const val TABLE_NAME = "attendee_draft_users"

    /**
     * The key spans the user id and the customer flag, so user 12 may have two rows: one with flag
     * 0 and one with flag 1.
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.USER_ID} INTEGER" +
            ", ${Column.IS_CUSTOMER} INTEGER" +
            ", ${Column.REQUIRED} INTEGER" +
            ", PRIMARY KEY(${Column.USER_ID}, ${Column.IS_CUSTOMER}))"

    object Column {
        const val USER_ID = "attendee_draft_users_user_id"
        const val IS_CUSTOMER = "attendee_draft_users_is_customer"
        const val REQUIRED = "attendee_draft_users_required"
    }
}
