/*
 * Maps a rent_time_options row through StorIO, keyed by option id, recording a named time option
 * for a room and whether it is available.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(
    table = "rent_time_options"
)
/**
 * Every column, the key included, is nullable, so rows with missing values still map.
 */
data class RentTimeOptionModelEntity @StorIOSQLiteCreator constructor(
    @get:StorIOSQLiteColumn(name = "rent_time_option_id", key = true)
    var _id: Long?,
    @get:StorIOSQLiteColumn(name = "rent_time_option_room_id")
    var _roomId: Long?,
    @get:StorIOSQLiteColumn(name = "rent_time_option_name")
    var name: String?,
    @get:StorIOSQLiteColumn(name = "rent_time_option_is_available")
    var isAvailable: Boolean?
)
