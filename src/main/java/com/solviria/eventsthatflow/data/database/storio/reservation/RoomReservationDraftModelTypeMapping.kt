/*
 * Binds the custom draft put, get and delete resolvers into a single StorIO type mapping for
 * RoomReservationDraftModelEntity.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntity

/**
 * Each default argument builds a fresh resolver, and callers may pass their own instances instead.
 */
class RoomReservationDraftModelTypeMapping(
    putResolver: RoomReservationDraftModelEntityPutResolver = RoomReservationDraftModelEntityPutResolver(),
    getResolver: RoomReservationDraftModelEntityGetResolver = RoomReservationDraftModelEntityGetResolver(),
    deleteResolver: RoomReservationDraftModelEntityDeleteResolver = RoomReservationDraftModelEntityDeleteResolver()
) : SQLiteTypeMapping<RoomReservationDraftModelEntity>(
    /*put*/
    putResolver,
    /*get*/
    getResolver,
    /*delete*/
    deleteResolver
)
