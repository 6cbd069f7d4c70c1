/*
 * Bundles the custom put and get resolvers and the generated delete resolver into the StorIO type
 * mapping for RoomReservationUserModelEntity.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntityStorIOSQLiteDeleteResolver

/**
 * Each resolver is a constructor property with a default, so callers can pass shared instances or
 * let fresh ones be created.
 */
class RoomReservationUserModelEntityTypeMapping(
        val putResolver: RoomReservationUserModelEntityPutResolver = RoomReservationUserModelEntityPutResolver(),
        val getResolver: RoomReservationUserModelEntityGetResolver = RoomReservationUserModelEntityGetResolver(),
        val deleteResolver: RoomReservationUserModelEntityStorIOSQLiteDeleteResolver = RoomReservationUserModelEntityStorIOSQLiteDeleteResolver())
    : SQLiteTypeMapping<RoomReservationUserModelEntity>(putResolver, getResolver, deleteResolver)
