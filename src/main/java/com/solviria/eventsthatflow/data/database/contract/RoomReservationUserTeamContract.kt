/*
 * Defines a SQLite link table of values for each room reservation; the composite key accepts each
 * pair of reservation and value only once.
 */
package com.solviria.eventsthatflow.data.database.contract

object RoomReservationUserTeamContract{
    const val TABLE_NAME = "room_reservation_user_team"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.ROOM_RESERVATION_ID} INTEGER, " +
            "${Column.VALUE} INTEGER, " +
            "PRIMARY KEY(${Column.ROOM_RESERVATION_ID}, ${Column.VALUE}))"

    object Column {
        const val ROOM_RESERVATION_ID = "room_reservation_id"
        const val VALUE = "value"
    }
}
