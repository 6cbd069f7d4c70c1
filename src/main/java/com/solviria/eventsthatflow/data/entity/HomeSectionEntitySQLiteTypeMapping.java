/*
 * Bundles the HomeSectionEntity put, get and delete resolvers, so StorIO uses them for that type
 * once the mapping is registered.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class HomeSectionEntitySQLiteTypeMapping extends SQLiteTypeMapping<HomeSectionEntity> {
    public HomeSectionEntitySQLiteTypeMapping() {
        super(new HomeSectionEntityStorIOSQLitePutResolver(),
                new HomeSectionEntityStorIOSQLiteGetResolver(),
                new HomeSectionEntityStorIOSQLiteDeleteResolver());
    }
}
