/*
 * Bundles the put, get and delete resolvers for FeedItemCommentEntity into one StorIO type
 * mapping, so registering it lets StorIO store, read and remove that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class FeedItemCommentEntitySQLiteTypeMapping extends SQLiteTypeMapping<FeedItemCommentEntity> {
    public FeedItemCommentEntitySQLiteTypeMapping() {
        super(
                new FeedItemCommentEntityStorIOSQLitePutResolver(),
                new FeedItemCommentEntityStorIOSQLiteGetResolver(),
                new FeedItemCommentEntityStorIOSQLiteDeleteResolver()
        );
    }
}
