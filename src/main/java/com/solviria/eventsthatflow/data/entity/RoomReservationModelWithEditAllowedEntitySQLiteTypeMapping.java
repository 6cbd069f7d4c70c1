/*
 * Groups the put, get and delete resolvers for RoomReservationModelWithEditAllowedEntity into one
 * mapping, which is registered with StorIOSQLite so it can store, read and delete that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomReservationModelWithEditAllowedEntitySQLiteTypeMapping
        extends SQLiteTypeMapping<RoomReservationModelWithEditAllowedEntity> {
    public RoomReservationModelWithEditAllowedEntitySQLiteTypeMapping() {
        super(
                new RoomReservationModelWithEditAllowedEntityStorIOSQLitePutResolver(),
                new RoomReservationModelWithEditAllowedEntityStorIOSQLiteGetResolver(),
                new RoomReservationModelWithEditAllowedEntityStorIOSQLiteDeleteResolver()
        );
    }
}
