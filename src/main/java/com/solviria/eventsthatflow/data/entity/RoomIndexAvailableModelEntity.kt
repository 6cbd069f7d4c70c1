/*
 * A StorIO SQLite row of the room_index_availables table, pairing a room id with a from/to time
 * range held as two Long columns.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * _roomId is the only parameter typed as a non-nullable Long; all the others, including the key
 * column _id, accept null.
 */
@StorIOSQLiteType(table = "room_index_availables")
data class RoomIndexAvailableModelEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(name = "room_index_available_id", key = true)
        var _id: Long?,
        @StorIOSQLiteColumn(name = "room_index_available_room_id")
        var _roomId: Long,
        @StorIOSQLiteColumn(name = "room_index_available_from_date_time")
        var fromDateTime: Long?,
        @StorIOSQLiteColumn(name = "room_index_available_to_date_time")
        var toDateTime: Long?

)
