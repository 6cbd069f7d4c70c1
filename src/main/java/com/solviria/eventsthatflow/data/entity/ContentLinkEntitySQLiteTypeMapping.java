/*
 * Bundles the put, get and delete resolvers for ContentLinkEntity into one StorIO type mapping
 * that routes all three operations for that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ContentLinkEntitySQLiteTypeMapping extends SQLiteTypeMapping<ContentLinkEntity> {

    public ContentLinkEntitySQLiteTypeMapping() {
        super(new ContentLinkEntityStorIOSQLitePutResolver(),
                new ContentLinkEntityStorIOSQLiteGetResolver(),
                new ContentLinkEntityStorIOSQLiteDeleteResolver()
        );
    }
}
