/*
 * Bundles the put, get and delete resolvers for CompanyFeedItemEntity into one StorIO type
 * mapping, so StorIO can store, read and remove these entities.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanyFeedItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<CompanyFeedItemEntity> {

    public CompanyFeedItemEntitySQLiteTypeMapping() {
        super(

                new CompanyFeedItemEntityStorIOSQLitePutResolver(),

                new CompanyFeedItemEntityStorIOSQLiteGetResolver(),

                new CompanyFeedItemEntityStorIOSQLiteDeleteResolver()
        );
    }
}
