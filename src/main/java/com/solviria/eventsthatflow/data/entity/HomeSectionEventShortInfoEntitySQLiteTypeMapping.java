/*
 * Registers the put, get and delete resolvers for HomeSectionEventShortInfoEntity together, so
 * StorIO can store, read and remove that type through one mapping.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class HomeSectionEventShortInfoEntitySQLiteTypeMapping extends SQLiteTypeMapping<HomeSectionEventShortInfoEntity> {
    public HomeSectionEventShortInfoEntitySQLiteTypeMapping() {
        super(new HomeSectionEventShortInfoEntityStorIOSQLitePutResolver(),
                new HomeSectionEventShortInfoEntityStorIOSQLiteGetResolver(),
                new HomeSectionEventShortInfoEntityStorIOSQLiteDeleteResolver());
    }
}
