/*
 * Groups the put, get and delete resolvers for RoomReservationUserModelEntity into one mapping,
 * which is registered with StorIOSQLite for that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomReservationUserModelEntitySQLiteTypeMapping
        extends SQLiteTypeMapping<RoomReservationUserModelEntity> {
    public RoomReservationUserModelEntitySQLiteTypeMapping() {
        super(
                new RoomReservationUserModelEntityStorIOSQLitePutResolver(),
                new RoomReservationUserModelEntityStorIOSQLiteGetResolver(),
                new RoomReservationUserModelEntityStorIOSQLiteDeleteResolver()
        );
    }
}
