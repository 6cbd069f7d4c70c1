/*
 * Maps one row of the room_index_reservations SQLite table for StorIO. The library's annotation
 * processor generates the code that writes each constructor property to its named column and
 * rebuilds instances from rows through the annotated constructor. Every property is nullable, so a
 * column holding NULL comes back as null.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "room_index_reservations")
data class RoomIndexReservationModelEntity
/**
 * The generated mapping reads and writes by these exact column strings, so renaming one here
 * without changing the table breaks that mapping. room_index_reservation_id is the key column used
 * to match existing rows on put and delete.
 */
@StorIOSQLiteCreator constructor(
    @field:StorIOSQLiteColumn(key = true, name = "room_index_reservation_id") var _id: Long?,
    @field:StorIOSQLiteColumn(name = "room_index_reservation_room_id") var _roomId: Long?,
    @field:StorIOSQLiteColumn(name = "room_index_reservation_room_reservation_user_id") var roomReservationUserId: Long?,
    @field:StorIOSQLiteColumn(name = "room_index_reservation_from_date_time") var fromDateTime: Long?,
    @field:StorIOSQLiteColumn(name = "room_index_reservation_to_date_time") var toDateTime: Long?,
    @field:StorIOSQLiteColumn(name = "room_index_reservation_host_name") var hostName: String?,
    @field:StorIOSQLiteColumn(name = "room_index_reservation_host_image") var hostImage: String?,
    @field:StorIOSQLiteColumn(name = "room_index_reservation_owner_user_id") var ownerUserId: Long?,
    @field:StorIOSQLiteColumn(name = "room_index_reservation_created_by_user_id") var createdByUserId: Long?,
    @field:StorIOSQLiteColumn(name = "room_index_reservations_host_first_name") var hostFirstName: String?,
    @field:StorIOSQLiteColumn(name = "room_index_reservations_host_last_name") var hostLastName: String?
)
