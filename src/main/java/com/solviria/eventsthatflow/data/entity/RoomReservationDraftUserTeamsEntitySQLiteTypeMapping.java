/*
 * Bundles the put, get and delete resolvers for draft-to-user-team links into one StorIO type
 * mapping, passed in put, get, delete order.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomReservationDraftUserTeamsEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomReservationDraftUserTeamsEntity> {
    public RoomReservationDraftUserTeamsEntitySQLiteTypeMapping() {
        super(new RoomReservationDraftUserTeamsEntityStorIOSQLitePutResolver(),
            new RoomReservationDraftUserTeamsEntityStorIOSQLiteGetResolver(),
            new RoomReservationDraftUserTeamsEntityStorIOSQLiteDeleteResolver());
    }
}
