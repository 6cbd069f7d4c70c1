/*
 * Bundles the sponsor put, get and delete resolvers into one StorIO type mapping, so StorIOSQLite
 * can store, read and remove CompanySponsorExtendedEntity objects.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanySponsorExtendedEntitySQLiteTypeMapping extends SQLiteTypeMapping<CompanySponsorExtendedEntity> {

    public CompanySponsorExtendedEntitySQLiteTypeMapping() {
        super(new CompanySponsorExtendedEntityStorIOSQLitePutResolver(),
                new CompanySponsorExtendedEntityStorIOSQLiteGetResolver(),
                new CompanySponsorExtendedEntityStorIOSQLiteDeleteResolver());
    }
}
