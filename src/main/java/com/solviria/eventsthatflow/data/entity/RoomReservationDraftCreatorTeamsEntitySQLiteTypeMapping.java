/*
 * Groups the put, get and delete resolvers for draft creator teams into one mapping, which
 * StorIOSQLite uses to write, read and delete that entity type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomReservationDraftCreatorTeamsEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomReservationDraftCreatorTeamsEntity> {

    public RoomReservationDraftCreatorTeamsEntitySQLiteTypeMapping() {
        super(new RoomReservationDraftCreatorTeamsEntityStorIOSQLitePutResolver(),
                new RoomReservationDraftCreatorTeamsEntityStorIOSQLiteGetResolver(),
                new RoomReservationDraftCreatorTeamsEntityStorIOSQLiteDeleteResolver());
    }
}
