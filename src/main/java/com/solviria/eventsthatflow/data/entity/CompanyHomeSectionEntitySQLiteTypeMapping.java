/*
 * Bundles the home-section put, get and delete resolvers into one mapping, so StorIOSQLite can
 * store, read and remove CompanyHomeSectionEntity objects.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanyHomeSectionEntitySQLiteTypeMapping
        extends SQLiteTypeMapping<CompanyHomeSectionEntity> {

    public CompanyHomeSectionEntitySQLiteTypeMapping() {
        super(new CompanyHomeSectionEntityStorIOSQLitePutResolver(),
                new CompanyHomeSectionEntityStorIOSQLiteGetResolver(),
                new CompanyHomeSectionEntityStorIOSQLiteDeleteResolver());
    }
}
