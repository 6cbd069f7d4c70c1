/*
 * Maps a room_reservations row through StorIO. The annotated primary constructor holds only the id
 * columns and the current-user flag. The related objects sit in properties with no column
 * annotation, so they are not mapped to columns. The secondary constructor fills both, copying
 * each id from its related model. A row read back through the primary constructor therefore has
 * ids but null relations and empty team lists until the caller sets them.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "room_reservations")
data class RoomReservationModelEntity
@StorIOSQLiteCreator
constructor(
	@get:StorIOSQLiteColumn(name = "room_reservation_room_reservation_user_id", key = true)
	var _roomReservationUserID: Long?,
	@get:StorIOSQLiteColumn(name = "room_reservation_room_id")
	var _roomID: Long?,
	@get:StorIOSQLiteColumn(name = "room_reservation_user_id")
	var _userID: Long?,
	@get:StorIOSQLiteColumn(name = "room_reservation_creator_id")
	var _creatorID: Long?,
	@get:StorIOSQLiteColumn(name = "room_reservations_for_current_user")
	var forCurrentUser: Boolean?
) {
	// Left null by the annotated constructor; its id is what the key column
	// room_reservation_room_reservation_user_id holds.
	var roomReservationUser: RoomReservationUserModelEntity? = null
	var room: RoomWithReservationModelEntity? = null
	var user: UserEntity? = null
	var creator: UserEntity? = null
	var userTeams: List<RoomReservationUserTeamEntity> = listOf()
	var creatorTeams: List<RoomReservationCreatorTeamEntity> = listOf()

	// Builds the entity from related models, taking the column ids from them
	constructor(
		roomReservationUser: RoomReservationUserModelEntity?,
		room: RoomWithReservationModelEntity?,
		user: UserEntity?,
		creator: UserEntity?,
		userTeams: List<RoomReservationUserTeamEntity>,
		creatorTeams: List<RoomReservationCreatorTeamEntity>,
		forCurrentUser: Boolean?
	) : this(
		roomReservationUser?.roomReservationUserId,
		room?.roomId,
		user?.userId,
		creator?.userId,
		forCurrentUser
	) {
		// Assigned after delegation because the primary constructor accepts only the ids, not the
		// objects they were read from.
		this.roomReservationUser = roomReservationUser
		this.room = room
		this.user = user
		this.creator = creator
		this.userTeams = userTeams
		this.creatorTeams = creatorTeams
	}
}
