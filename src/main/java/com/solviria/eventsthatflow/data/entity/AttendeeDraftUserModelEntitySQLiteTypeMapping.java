/*
 * Bundles the put, get and delete resolvers for AttendeeDraftUserModelEntity into one StorIO
 * SQLite type mapping, so a StorIOSQLite that registers it can read, write and remove these
 * entities.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class AttendeeDraftUserModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<AttendeeDraftUserModelEntity> {

  public AttendeeDraftUserModelEntitySQLiteTypeMapping() {
    super(new AttendeeDraftUserModelEntityStorIOSQLitePutResolver(),
        new AttendeeDraftUserModelEntityStorIOSQLiteGetResolver(),
        new AttendeeDraftUserModelEntityStorIOSQLiteDeleteResolver()
    );
  }
}
