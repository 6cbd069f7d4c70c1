/*
 * Groups the put, get and delete resolvers for FeedItemEntity into one StorIO type mapping that
 * StorIO uses for that entity's operations.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class FeedItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<FeedItemEntity> {
    public FeedItemEntitySQLiteTypeMapping() {
        super(
                new FeedItemEntityStorIOSQLitePutResolver(),
                new FeedItemEntityStorIOSQLiteGetResolver(),
                new FeedItemEntityStorIOSQLiteDeleteResolver()
        );
    }
}
