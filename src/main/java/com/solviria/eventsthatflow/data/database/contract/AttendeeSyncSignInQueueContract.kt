/*
 * Defines the attendee_sign_in_queue table, which holds a status text for each attendee and room
 * reservation user; the constants live in companion objects of nested interfaces.
 */
package com.solviria.eventsthatflow.data.database.contract

interface AttendeeSyncSignInQueueContract {
    interface Column {
        companion object {
            const val ATTENDEE_ID = "attendee_user_id"
            const val ROOM_RESERVATION_USER_ID = "appointment_room_reservation_user_id"
            const val STATUS = "status"
        }
    }

    interface Request {
        companion object {
            const val TABLE_NAME = "attendee_sign_in_queue"
            /**
             * Column here resolves to the sibling interface. The composite key allows one status
             * row per pair of attendee and reservation user.
             */
            const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                    "${Column.ATTENDEE_ID} INTEGER" +
                    ", ${Column.ROOM_RESERVATION_USER_ID} INTEGER" +
                    ", ${Column.STATUS} TEXT" +
                    ", PRIMARY KEY(${Column.ATTENDEE_ID}, ${Column.ROOM_RESERVATION_USER_ID}))"
        }
    }
}
