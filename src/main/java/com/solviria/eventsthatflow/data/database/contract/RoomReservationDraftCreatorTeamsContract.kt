/*
 * Links a room reservation draft to its creator team values, one row per pair. The composite
 * primary key lets a draft have several values, while a repeated pair such as (12, 5) is rejected
 * as a conflict.
 */
package com.solviria.eventsthatflow.data.database.contract

object RoomReservationDraftCreatorTeamsContract {

    const val TABLE_NAME = "room_reservation_draft_creator_teams"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" + "${Column.ROOM_RESERVATION_DRAFT_ID} INTEGER, " + "${Column.CREATOR_TEAM_ITEM_VALUE} INTEGER, " + "PRIMARY KEY(${Column.ROOM_RESERVATION_DRAFT_ID}, ${Column.CREATOR_TEAM_ITEM_VALUE}))"

    object Column {
        const val ROOM_RESERVATION_DRAFT_ID = "room_reservation_draft_id"
        const val CREATOR_TEAM_ITEM_VALUE = "creator_team_item_value"
    }
}
