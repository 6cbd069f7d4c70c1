/*
 * Groups the put, get and delete resolvers for HomeSectionUserEntity into one StorIO type mapping,
 * which StorIO uses for operations on that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class HomeSectionUserEntitySQLiteTypeMapping extends SQLiteTypeMapping<HomeSectionUserEntity> {
    public HomeSectionUserEntitySQLiteTypeMapping() {
        super(new HomeSectionUserEntityStorIOSQLitePutResolver(), new HomeSectionUserEntityStorIOSQLiteGetResolver(),
                new HomeSectionUserEntityStorIOSQLiteDeleteResolver());
    }
}
