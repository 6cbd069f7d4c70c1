/*
 * Bundles the put, get and delete resolvers for RoomIndexAvailableModelEntity into one mapping
 * object, so StorIO gets all three for that type together. Each construction creates new resolver
 * instances.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

/** Type mapping {@link SQLiteTypeMapping} for {@link RoomIndexAvailableModelEntity} */
public class RoomIndexAvailableModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomIndexAvailableModelEntity> {
  public RoomIndexAvailableModelEntitySQLiteTypeMapping() {
    super(new RoomIndexAvailableModelEntityStorIOSQLitePutResolver(),
      new RoomIndexAvailableModelEntityStorIOSQLiteGetResolver(),
      new RoomIndexAvailableModelEntityStorIOSQLiteDeleteResolver());
  }
}
