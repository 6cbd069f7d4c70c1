/*
 * Bundles the StorIO put, get and delete resolvers for RoomReservationModelWithEditAllowedEntity
 * into one SQLiteTypeMapping; the caller supplies the put and get resolvers, and each mapping
 * instance creates its own generated delete resolver.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntityStorIOSQLiteDeleteResolver

class RoomReservationWithEditAllowedEntityTypeMapping(putResolver: RoomReservationWithEditAllowedEntityPutResolver, getResolver: RoomReservationWithEditAllowedEntityGetResolver) : SQLiteTypeMapping<RoomReservationModelWithEditAllowedEntity>(
    putResolver, getResolver, RoomReservationModelWithEditAllowedEntityStorIOSQLiteDeleteResolver()
)
