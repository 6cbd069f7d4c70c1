/*
 * Bundles the three FeedTextDataEntity resolvers, so that once the mapping is registered with
 * StorIO, put, get and delete calls on that type use them.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class FeedTextDataEntitySQLiteTypeMapping extends SQLiteTypeMapping<FeedTextDataEntity> {
    public FeedTextDataEntitySQLiteTypeMapping()
    {
        super(new FeedTextDataEntityStorIOSQLitePutResolver(),
                new FeedTextDataEntityStorIOSQLiteGetResolver(),
                new FeedTextDataEntityStorIOSQLiteDeleteResolver());
    }
}
