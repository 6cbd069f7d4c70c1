/*
 * Combines the note's put, get and delete resolvers into the StorIO type mapping for
 * RoomReservationNoteModelEntity.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.solviria.eventsthatflow.data.entity.RoomReservationNoteModelEntity

/**
 * Each resolver defaults to the custom note class, so the no-argument form loads and saves the
 * last-modifying user.
 */
class RoomReservationNoteModelEntityTypeMapping (
        val putResolver: RoomReservationNoteModelEntityPutResolver = RoomReservationNoteModelEntityPutResolver(),
        val getResolver: RoomReservationNoteModelEntityGetResolver = RoomReservationNoteModelEntityGetResolver(),
        val deleteResolver: RoomReservationNoteModelEntityDeleteResolver = RoomReservationNoteModelEntityDeleteResolver()
): SQLiteTypeMapping<RoomReservationNoteModelEntity>(putResolver, getResolver, deleteResolver)
