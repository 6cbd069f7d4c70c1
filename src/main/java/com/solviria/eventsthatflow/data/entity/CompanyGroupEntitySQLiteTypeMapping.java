/*
 * Bundles the put, get and delete resolvers for CompanyGroupEntity into one StorIO mapping for the
 * company_groups table.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanyGroupEntitySQLiteTypeMapping extends SQLiteTypeMapping<CompanyGroupEntity> {

    public CompanyGroupEntitySQLiteTypeMapping() {
        super(

                new CompanyGroupEntityStorIOSQLitePutResolver(),

                new CompanyGroupEntityStorIOSQLiteGetResolver(),

                new CompanyGroupEntityStorIOSQLiteDeleteResolver()
        );
    }
}
