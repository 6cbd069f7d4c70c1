/*
 * Declares the room index reservation table. Each row places one reservation in a room between two
 * INTEGER date-times and stores the host's display name, image, first name and last name alongside
 * the owner and creator user ids. Request.CREATE_TABLE is assembled from Column, so the two
 * objects change together.
 */
package com.solviria.eventsthatflow.data.database.contract

interface RoomIndexReservationContract {

    object Request {
        const val TABLE_NAME = "room_index_reservations"

        /**
         * The id is AUTOINCREMENT, so rows get fresh ids that SQLite does not reuse after deletes.
         * ROOM_RESERVATION_USER_ID is a separate INTEGER with no unique constraint, so several
         * rows may point at one reservation.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.ID}  INTEGER  PRIMARY KEY AUTOINCREMENT," +
                "${Column.ROOM_ID}  INTEGER," +
                "${Column.ROOM_RESERVATION_USER_ID}  INTEGER," +
                "${Column.FROM_DATE_TIME}  INTEGER," +
                "${Column.TO_DATE_TIME}  INTEGER," +
                "${Column.HOST_NAME}  TEXT," +
                "${Column.HOST_IMAGE}  TEXT," +
                "${Column.HOST_FIRST_NAME}  TEXT," +
                "${Column.HOST_LAST_NAME}  TEXT," +
                "${Column.OWNER_USER_ID}  INTEGER," +
                "${Column.CREATED_BY_USER_ID}  INTEGER)"
    }

    object Column {
        const val ID = "room_index_reservation_id"
        const val ROOM_ID = "room_index_reservation_room_id"
        const val ROOM_RESERVATION_USER_ID = "room_index_reservation_room_reservation_user_id"
        const val FROM_DATE_TIME = "room_index_reservation_from_date_time"
        const val TO_DATE_TIME = "room_index_reservation_to_date_time"
        const val HOST_NAME = "room_index_reservation_host_name"
        const val HOST_IMAGE = "room_index_reservation_host_image"
        const val HOST_FIRST_NAME = "room_index_reservations_host_first_name"
        const val HOST_LAST_NAME = "room_index_reservations_host_last_name"
        const val OWNER_USER_ID = "room_index_reservation_owner_user_id"
        const val CREATED_BY_USER_ID = "room_index_reservation_created_by_user_id"
    }
}
