/*
 * Combines the put, get and delete resolvers for RoomIndexReservationModelEntity into one
 * SQLiteTypeMapping, so StorIO can handle that type through a single object. Each mapping owns its
 * own resolver instances.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

/** Type mapping {@link SQLiteTypeMapping} for {@link RoomIndexReservationModelEntity} */
public class RoomIndexReservationModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomIndexReservationModelEntity> {
  public RoomIndexReservationModelEntitySQLiteTypeMapping() {
    super(new RoomIndexReservationModelEntityStorIOSQLitePutResolver(),
      new RoomIndexReservationModelEntityStorIOSQLiteGetResolver(),
      new RoomIndexReservationModelEntityStorIOSQLiteDeleteResolver());
  }
}
