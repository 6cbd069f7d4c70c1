/*
 * Declares the reservation table, keyed by the room reservation user id, with event, owner,
 * attendee count and an attendee-required flag.
 */
package com.solviria.eventsthatflow.data.database.contract

interface ReservationContract {
    object Request {
        const val TABLE_NAME = "reservation"

        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (${Column.ROOM_RESERVATION_USER_ID}  INTEGER  PRIMARY KEY," +
                "${Column.EVENT_ID}  INTEGER," +
                "${Column.OWNER_USER_ID}  INTEGER," +
                "${Column.ATTENDEES_COUNT}  INTEGER," +
                "${Column.USER_ATTENDEE_REQUIRED}  INTEGER)"
    }

    object Column {
        /**
         * Names are built from Request.TABLE_NAME, so this one is
         * reservation_room_reservation_user_id; changing TABLE_NAME renames every column too.
         */
        const val ROOM_RESERVATION_USER_ID = Request.TABLE_NAME + "_" + "room_reservation_user_id"
        const val EVENT_ID = Request.TABLE_NAME + "_" + "event_id"
        const val OWNER_USER_ID = Request.TABLE_NAME + "_" + "owner_user_is"
        const val ATTENDEES_COUNT = Request.TABLE_NAME + "_" + "attendees_count"
        const val USER_ATTENDEE_REQUIRED = Request.TABLE_NAME + "_" + "attendees_user_attendee_required"
    }
}
