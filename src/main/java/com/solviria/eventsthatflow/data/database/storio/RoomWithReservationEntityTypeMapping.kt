/*
 * Combines the custom put and get resolvers, which also write and read a room's availability,
 * reservation and draft rows, with the generated delete resolver into one SQLiteTypeMapping; each
 * parameter defaults to a fresh instance and is exposed as a property.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntityStorIOSQLiteDeleteResolver

class RoomWithReservationEntityTypeMapping(val putResolver: RoomWithReservationEntityPutResolver = RoomWithReservationEntityPutResolver(), val getResolver: RoomWithReservationEntityGetResolver = RoomWithReservationEntityGetResolver(), val deleteResolver: RoomWithReservationModelEntityStorIOSQLiteDeleteResolver = RoomWithReservationModelEntityStorIOSQLiteDeleteResolver()) : SQLiteTypeMapping<RoomWithReservationModelEntity>(
    putResolver, getResolver, deleteResolver
)
