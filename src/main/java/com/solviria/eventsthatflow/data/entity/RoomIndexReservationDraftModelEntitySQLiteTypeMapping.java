/*
 * Groups the put, get and delete resolvers for RoomIndexReservationDraftModelEntity into one
 * SQLiteTypeMapping that StorIO can use for every operation on that type. Each mapping gets new
 * resolver instances.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

/** Type mapping {@link SQLiteTypeMapping} for {@link RoomIndexReservationDraftModelEntity} */
public class RoomIndexReservationDraftModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomIndexReservationDraftModelEntity> {
  public RoomIndexReservationDraftModelEntitySQLiteTypeMapping() {
    super(new RoomIndexReservationDraftModelEntityStorIOSQLitePutResolver(),
      new RoomIndexReservationDraftModelEntityStorIOSQLiteGetResolver(),
      new RoomIndexReservationDraftModelEntityStorIOSQLiteDeleteResolver());
  }
}
