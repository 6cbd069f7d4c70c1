/*
 * Combines the user put, get and delete resolvers into one StorIO type mapping for
 * CompanyUserEntity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanyUserEntitySQLiteTypeMapping extends SQLiteTypeMapping<CompanyUserEntity> {

    public CompanyUserEntitySQLiteTypeMapping() {
        super(new CompanyUserEntityStorIOSQLitePutResolver(),
                new CompanyUserEntityStorIOSQLiteGetResolver(),
                new CompanyUserEntityStorIOSQLiteDeleteResolver());
    }
}
