/*
 * Bundles the put, get and delete resolvers for draft entities into one StorIO type mapping,
 * passed to the superclass in put, get, delete order.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomReservationDraftModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomReservationDraftModelEntity> {
    public RoomReservationDraftModelEntitySQLiteTypeMapping() {
        super(new RoomReservationDraftModelEntityStorIOSQLitePutResolver(),
            new RoomReservationDraftModelEntityStorIOSQLiteGetResolver(),
            new RoomReservationDraftModelEntityStorIOSQLiteDeleteResolver());
    }
}
