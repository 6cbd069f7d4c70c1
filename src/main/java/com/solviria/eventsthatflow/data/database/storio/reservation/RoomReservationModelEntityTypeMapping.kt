/*
 * Combines the reservation's custom put, get and delete resolvers into one StorIO type mapping for
 * RoomReservationModelEntity.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntity

class RoomReservationModelEntityTypeMapping(
        putResolver:RoomReservationModelEntityPutResolver,
        getResolver:RoomReservationModelEntityGetResolver,
        deleteResolver:RoomReservationModelEntityDeleteResolver
): SQLiteTypeMapping<RoomReservationModelEntity>(
        putResolver,
        getResolver,
        deleteResolver
)
