/*
 * Bundles the put, get and delete resolvers for BaseSearchEntity into one StorIO SQLite type
 * mapping.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class BaseSearchEntitySQLiteTypeMapping extends SQLiteTypeMapping<BaseSearchEntity> {

  public BaseSearchEntitySQLiteTypeMapping() {
    super(new BaseSearchEntityStorIOSQLitePutResolver(),
        new BaseSearchEntityStorIOSQLiteGetResolver(),
        new BaseSearchEntityStorIOSQLiteDeleteResolver()
    );
  }
}
