/*
 * Links a room reservation draft to its user team values, one row per pair. The composite primary
 * key allows several values per draft but only one row for a given pair, such as (12, 5).
 */
package com.solviria.eventsthatflow.data.database.contract

object RoomReservationDraftUserTeamsContract {

    const val TABLE_NAME = "room_reservation_draft_user_teams_contract"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" + "${Column.ROOM_RESERVATION_DRAFT_ID} INTEGER, " + "${Column.USER_TEAM_ITEM_VALUE} INTEGER, " + "PRIMARY KEY(${Column.ROOM_RESERVATION_DRAFT_ID}, " + "${Column.USER_TEAM_ITEM_VALUE}))"

    object Column {
        const val ROOM_RESERVATION_DRAFT_ID = "room_reservation_draft_id"
        const val USER_TEAM_ITEM_VALUE = "user_team_item_value"
    }
}
