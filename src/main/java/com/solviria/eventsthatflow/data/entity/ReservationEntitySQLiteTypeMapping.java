/*
 * Bundles the put, get and delete resolvers for ReservationEntity into one StorIO mapping for
 * reservations.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ReservationEntitySQLiteTypeMapping extends SQLiteTypeMapping<ReservationEntity> {

    public ReservationEntitySQLiteTypeMapping(){
        super(new ReservationEntityStorIOSQLitePutResolver(),
                new ReservationEntityStorIOSQLiteGetResolver(),
                new ReservationEntityStorIOSQLiteDeleteResolver());
    }
}
