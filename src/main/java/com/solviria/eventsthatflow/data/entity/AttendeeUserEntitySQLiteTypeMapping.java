/*
 * Combines the put, get and delete resolvers for AttendeeUserEntity into a single StorIO SQLite
 * type mapping.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class AttendeeUserEntitySQLiteTypeMapping extends SQLiteTypeMapping<AttendeeUserEntity> {

  public AttendeeUserEntitySQLiteTypeMapping() {
    super(new AttendeeUserEntityStorIOSQLitePutResolver(),
        new AttendeeUserEntityStorIOSQLiteGetResolver(),
        new AttendeeUserEntityStorIOSQLiteDeleteResolver()
    );
  }
}
