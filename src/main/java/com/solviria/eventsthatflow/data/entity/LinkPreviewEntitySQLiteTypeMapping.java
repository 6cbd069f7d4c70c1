/*
 * Bundles the put, get and delete resolvers for LinkPreviewEntity into one StorIO type mapping, so
 * a single registration covers reading, writing and deleting that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class LinkPreviewEntitySQLiteTypeMapping extends SQLiteTypeMapping<LinkPreviewEntity> {
    public LinkPreviewEntitySQLiteTypeMapping() {
        super(
                new LinkPreviewEntityStorIOSQLitePutResolver(),
                new LinkPreviewEntityStorIOSQLiteGetResolver(),
                new LinkPreviewEntityStorIOSQLiteDeleteResolver()
        );
    }
}
