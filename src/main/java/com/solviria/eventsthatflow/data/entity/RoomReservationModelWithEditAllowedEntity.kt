/*
 * Maps rows of room_reservation_models_with_edit_allowed and adds an edit-allowed flag; the type
 * is marked deprecated in favour of room_reservations. Rows are keyed by the reservation user id
 * together with the room id. As in the room_reservations entity, the secondary constructor derives
 * the id columns from related models and keeps those models in unannotated properties, but here
 * there are no team lists.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@Deprecated("instead room_reservations")
@StorIOSQLiteType(table = "room_reservation_models_with_edit_allowed")
data class RoomReservationModelWithEditAllowedEntity
@StorIOSQLiteCreator
constructor(
		@get:StorIOSQLiteColumn(name = "room_reservation_model_with_edit_allowed_isAllowedForEdit")
		var isAllowedForEdit: Boolean?,

        @get:StorIOSQLiteColumn(name = "room_reservation_model_with_edit_allowed_roomReservationUser_id", key = true)
        var _roomReservationUserId: Long?,

        @get:StorIOSQLiteColumn(name = "room_reservation_model_with_edit_allowed_room_id", key = true)
		var _roomId: Long?,

        @get:StorIOSQLiteColumn(name = "room_reservation_model_with_edit_allowed_user_id")
        var _userId: Long?,

		@get:StorIOSQLiteColumn(name = "room_reservation_model_with_edit_allowed_creator_id")
		var _creatorId: Long?,

        @get:StorIOSQLiteColumn(name = "room_reservation_model_with_edit_allowed_for_current_user")
        var _forCurrentUser: Boolean?
)
{
	var roomReservationUser: RoomReservationUserModelEntity? = null
	var room: RoomWithReservationModelEntity? = null
	var user: UserEntity? = null
	var creator: UserEntity? = null

	// Unlike the column constructor, this one takes forCurrentUser as a non-null Boolean, so
	// callers must pass true or false. Any related model passed as null leaves its id column null.
	constructor(
		isAllowedForEdit: Boolean?,
		roomReservationUser: RoomReservationUserModelEntity?,
		room: RoomWithReservationModelEntity?,
		user: UserEntity?,
		creator: UserEntity?,
		forCurrentUser: Boolean
	) : this(
		isAllowedForEdit,
		roomReservationUser?.roomReservationUserId,
		room?.roomId,
		user?.userId,
		creator?.userId,
		forCurrentUser
	) {
    	// Kept alongside the ids so callers can read the full models without a second lookup.
    	this.roomReservationUser = roomReservationUser
    	this.room = room
    	this.user = user
    	this.creator = creator
	}
}
