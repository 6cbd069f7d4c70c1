/*
 * A StorIO SQLite row of the room_index_reservation_draft table. It links a room, a reservation
 * draft and an owner user by id, holds a from/to time range as two Long columns, and copies host
 * details as plain strings. Generated StorIO code builds it through the creator constructor.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Every parameter is nullable, including the key column _id, so an instance can exist before it
 * has an id. The draft, owner and creator ids are stored as plain Long columns, and no links to
 * other tables are declared here.
 */
@StorIOSQLiteType(table = "room_index_reservation_draft")
data class RoomIndexReservationDraftModelEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_id", key = true)
        var _id: Long?,
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_room_id")
        var _roomId: Long?,
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_room_reservation_draft_id")
        var roomReservationDraftID: Long?,
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_owner_user_id")
        var ownerUserId: Long?,
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_from_date_time")
        var fromDateTime: Long?,
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_to_date_time")
        var toDateTime: Long?,
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_host_first_name")
        var hostFirstName: String?,
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_host_last_name")
        var hostLastName: String?,
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_host_name")
        var hostName: String?,
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_host_image")
        var hostImage: String?,
        @StorIOSQLiteColumn(name = "room_index_reservation_draft_created_by_user_id")
        var createdByUserID: Long?
)
