/*
 * Bundles the put, get and delete resolvers for room reservation entities into one StorIO type
 * mapping, given in put, get, delete order.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomReservationModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomReservationModelEntity> {
    public RoomReservationModelEntitySQLiteTypeMapping() {
        super(new RoomReservationModelEntityStorIOSQLitePutResolver(),
            new RoomReservationModelEntityStorIOSQLiteGetResolver(),
            new RoomReservationModelEntityStorIOSQLiteDeleteResolver());
    }
}
