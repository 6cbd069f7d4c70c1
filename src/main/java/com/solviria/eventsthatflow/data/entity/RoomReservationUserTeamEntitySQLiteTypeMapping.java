/*
 * Bundles the put, get and delete resolvers for RoomReservationUserTeamEntity into one StorIO
 * mapping, so that type can be stored, read and removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomReservationUserTeamEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomReservationUserTeamEntity> {
    public RoomReservationUserTeamEntitySQLiteTypeMapping() {
        super(new RoomReservationUserTeamEntityStorIOSQLitePutResolver(),
                new RoomReservationUserTeamEntityStorIOSQLiteGetResolver(),
                new RoomReservationUserTeamEntityStorIOSQLiteDeleteResolver());
    }
}
