/*
 * Bundles the sponsor put, get and delete resolvers into one StorIO type mapping, so
 * CompanySponsorEntity can be written, read and removed through StorIO.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanySponsorEntitySQLiteTypeMapping extends SQLiteTypeMapping<CompanySponsorEntity> {
    public CompanySponsorEntitySQLiteTypeMapping() {
        super(new CompanySponsorEntityStorIOSQLitePutResolver(),
                new CompanySponsorEntityStorIOSQLiteGetResolver(),
                new CompanySponsorEntityStorIOSQLiteDeleteResolver());
    }
}
