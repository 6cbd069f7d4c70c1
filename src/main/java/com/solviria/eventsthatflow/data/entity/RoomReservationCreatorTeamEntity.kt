/*
 * Maps a room_reservation_creator_team row pairing a reservation ID with a team value for StorIO.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(
    table = "room_reservation_creator_team"
)
data class RoomReservationCreatorTeamEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "room_reservation_id", key = true)
    var roomReservationUserID: Long?,
    @StorIOSQLiteColumn(name = "value", key = true)
    var value: Long?
)
