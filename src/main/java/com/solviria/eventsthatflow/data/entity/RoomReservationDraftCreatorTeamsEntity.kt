/*
 * Maps a room_reservation_draft_creator_teams row linking a reservation draft ID to one creator
 * team value for StorIO.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(
    table = "room_reservation_draft_creator_teams"
)
data class RoomReservationDraftCreatorTeamsEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "room_reservation_draft_id", key = true)
    var roomReservationDraftID: Long?,
    @StorIOSQLiteColumn(name = "creator_team_item_value", key = true)
    var creatorTeamItemValue: Long?
)
