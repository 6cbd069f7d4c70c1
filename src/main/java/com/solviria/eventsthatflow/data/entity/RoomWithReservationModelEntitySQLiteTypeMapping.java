/*
 * Bundles the put, get and delete resolvers for RoomWithReservationModelEntity into one StorIO
 * type mapping, passed in the put, get, delete order the superclass constructor takes.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomWithReservationModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomWithReservationModelEntity> {
    public RoomWithReservationModelEntitySQLiteTypeMapping() {
        super(new RoomWithReservationModelEntityStorIOSQLitePutResolver(),
                new RoomWithReservationModelEntityStorIOSQLiteGetResolver(),
                new RoomWithReservationModelEntityStorIOSQLiteDeleteResolver());
    }
}
