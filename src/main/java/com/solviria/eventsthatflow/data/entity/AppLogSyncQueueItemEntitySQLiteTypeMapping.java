/*
 * Bundles the put, get and delete resolvers for AppLogSyncQueueItemEntity into one mapping that
 * StorIO uses whenever that type is written, read or deleted.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

/**
 * Type Mapping for {@link AppLogSyncQueueItemEntity}
 */
public class AppLogSyncQueueItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<AppLogSyncQueueItemEntity> {

    public AppLogSyncQueueItemEntitySQLiteTypeMapping() {
        super(
                new AppLogSyncQueueItemEntityStorIOSQLitePutResolver(),
                new AppLogSyncQueueItemEntityStorIOSQLiteGetResolver(),
                new AppLogSyncQueueItemEntityStorIOSQLiteDeleteResolver()
        );
    }

}
