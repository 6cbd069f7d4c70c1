/*
 * Maps one row of the rooms SQLite table for StorIO, whose annotation processor generates the code
 * that writes these properties to their named columns and rebuilds instances through the annotated
 * constructor.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "rooms")
data class RoomItemModelEntity
/**
 * room_room_id is the key column that put and delete use to find an existing row. The on-map
 * values are kept as separate x and y Float columns, and every field accepts null, so callers must
 * handle a room without coordinates or a floor.
 */
@StorIOSQLiteCreator constructor(
    @field:StorIOSQLiteColumn(key = true, name = "room_room_id") var id: Long?,
    @field:StorIOSQLiteColumn(name = "room_name") var name: String?,
    @field:StorIOSQLiteColumn(name = "room_description") var description: String?,
    @field:StorIOSQLiteColumn(name = "room_room_code") var roomCode: String?,
    @field:StorIOSQLiteColumn(name = "room_lat") var latitude: Float?,
    @field:StorIOSQLiteColumn(name = "room_lng") var longitude: Float?,
    @field:StorIOSQLiteColumn(name = "room_floor") var floor: Int?,
    @field:StorIOSQLiteColumn(name = "room_on_map_info_top_left_x") var onMapInfoTopLeftX: Float?,
    @field:StorIOSQLiteColumn(name = "room_on_map_info_top_left_y") var onMapInfoTopLeftY: Float?,
    @field:StorIOSQLiteColumn(name = "room_on_map_info_bottom_right_x") var onMapInfoBottomRightX: Float?,
    @field:StorIOSQLiteColumn(name = "room_on_map_info_bottom_right_y") var onMapInfoBottomRightY: Float?,
    @field:StorIOSQLiteColumn(name = "room_on_map_info_center_x") var onMapInfoCenterX: Float?,
    @field:StorIOSQLiteColumn(name = "room_on_map_info_center_y") var onMapInfoCenterY: Float?
)
