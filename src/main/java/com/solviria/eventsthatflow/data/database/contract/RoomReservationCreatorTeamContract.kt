/*
 * Links room reservations to creator team values. The composite primary key allows many values per
 * reservation but accepts a given pair, such as (7, 3), only once.
 */
package com.solviria.eventsthatflow.data.database.contract

object RoomReservationCreatorTeamContract {
    const val TABLE_NAME = "room_reservation_creator_team"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (${Column.ROOM_RESERVATION_ID} INTEGER, ${Column.VALUE} INTEGER, PRIMARY KEY(${Column.ROOM_RESERVATION_ID}, ${Column.VALUE}))"

    object Column {
        const val ROOM_RESERVATION_ID = "room_reservation_id"
        const val VALUE = "value"
    }
}
