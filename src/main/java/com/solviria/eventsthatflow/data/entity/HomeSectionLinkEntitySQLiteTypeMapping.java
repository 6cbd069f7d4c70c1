/*
 * Groups the put, get and delete resolvers for HomeSectionLinkEntity into one StorIO type mapping,
 * which StorIO then uses for operations on that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class HomeSectionLinkEntitySQLiteTypeMapping extends SQLiteTypeMapping<HomeSectionLinkEntity> {
    public HomeSectionLinkEntitySQLiteTypeMapping() {
        super(new HomeSectionLinkEntityStorIOSQLitePutResolver(), new HomeSectionLinkEntityStorIOSQLiteGetResolver(),
                new HomeSectionLinkEntityStorIOSQLiteDeleteResolver());
    }
}
