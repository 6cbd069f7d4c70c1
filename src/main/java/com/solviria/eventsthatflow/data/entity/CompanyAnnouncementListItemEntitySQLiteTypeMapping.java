/*
 * Ties CompanyAnnouncementListItemEntity to its put, get and delete resolvers, so StorIOSQLite,
 * once given this mapping, can store, query and delete that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanyAnnouncementListItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<CompanyAnnouncementListItemEntity> {

    public CompanyAnnouncementListItemEntitySQLiteTypeMapping() {
        super(new CompanyAnnouncementListItemEntityStorIOSQLitePutResolver(), new CompanyAnnouncementListItemEntityStorIOSQLiteGetResolver(),
                new CompanyAnnouncementListItemEntityStorIOSQLiteDeleteResolver());
    }
}
