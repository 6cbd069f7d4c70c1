/*
 * Declares the room reservations table, which links a reservation user id to a room, a user and a
 * creator, keyed together with FOR_CURRENT_USER.
 */
package com.solviria.eventsthatflow.data.database.contract

object RoomReservationModelContract {
    const val TABLE_NAME = "room_reservations"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.ROOM_RESERVATION_USER_ID} INTEGER, " +
            "${Column.ROOM_ID} INTEGER, " +
            "${Column.USER_ID} INTEGER, " +
            "${Column.CREATOR_ID} INTEGER, " +
            "${Column.FOR_CURRENT_USER} INTEGER, " +
            "PRIMARY KEY(${Column.ROOM_RESERVATION_USER_ID}, " +
            "${Column.FOR_CURRENT_USER}))"

    object Column {
        const val ROOM_RESERVATION_USER_ID = "room_reservation_room_reservation_user_id"
        const val ROOM_ID = "room_reservation_room_id"
        const val USER_ID = "room_reservation_user_id"
        const val CREATOR_ID = "room_reservation_creator_id"
        const val FOR_CURRENT_USER = "room_reservations_for_current_user"
    }
}
