/*
 * Maps one row of the room_reservation_draft_user_teams_contract table through StorIO, linking a
 * reservation draft id to a user team value; the two columns together form the row key.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "room_reservation_draft_user_teams_contract")
data class RoomReservationDraftUserTeamsEntity
@StorIOSQLiteCreator
constructor(
	@get:StorIOSQLiteColumn(name = "room_reservation_draft_id", key = true)
	var roomReservationDraftID: Long?,

	@get:StorIOSQLiteColumn(name = "user_team_item_value", key = true)
	var userTeamItemValue: Long?
)
