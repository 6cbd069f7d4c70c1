/*
 * Groups the put, get and delete resolvers for RoomReservationNoteModelEntity into one mapping,
 * which is registered with StorIOSQLite for that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomReservationNoteModelEntitySQLiteTypeMapping
        extends SQLiteTypeMapping<RoomReservationNoteModelEntity> {
    public RoomReservationNoteModelEntitySQLiteTypeMapping() {
        super(
                new RoomReservationNoteModelEntityStorIOSQLitePutResolver(),
                new RoomReservationNoteModelEntityStorIOSQLiteGetResolver(),
                new RoomReservationNoteModelEntityStorIOSQLiteDeleteResolver()
        );
    }
}
