/*
 * Combines the creator team put, get and delete resolvers into one mapping, so StorIOSQLite can
 * write, read and delete creator team entries as objects.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomReservationCreatorTeamEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomReservationCreatorTeamEntity> {

    public RoomReservationCreatorTeamEntitySQLiteTypeMapping() {
        super(new RoomReservationCreatorTeamEntityStorIOSQLitePutResolver(),
                new RoomReservationCreatorTeamEntityStorIOSQLiteGetResolver(),
                new RoomReservationCreatorTeamEntityStorIOSQLiteDeleteResolver());
    }
}
