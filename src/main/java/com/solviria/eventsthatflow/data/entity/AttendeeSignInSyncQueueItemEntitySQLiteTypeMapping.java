/*
 * Groups the put, get and delete resolvers for AttendeeSignInSyncQueueItemEntity into one StorIO
 * SQLite type mapping, giving StorIOSQLite what it needs to store, load and delete these queue
 * items.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class AttendeeSignInSyncQueueItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<AttendeeSignInSyncQueueItemEntity> {

  public AttendeeSignInSyncQueueItemEntitySQLiteTypeMapping() {
    super(new AttendeeSignInSyncQueueItemEntityStorIOSQLitePutResolver(),
        new AttendeeSignInSyncQueueItemEntityStorIOSQLiteGetResolver(),
        new AttendeeSignInSyncQueueItemEntityStorIOSQLiteDeleteResolver()
    );
  }
}
