/*
 * Combines the wheel put, get and delete resolvers into one StorIO type mapping for
 * CompanyWheelEntity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanyWheelEntitySQLiteTypeMapping extends SQLiteTypeMapping<CompanyWheelEntity> {

    public CompanyWheelEntitySQLiteTypeMapping() {
        super(new CompanyWheelEntityStorIOSQLitePutResolver(),
                new CompanyWheelEntityStorIOSQLiteGetResolver(),
                new CompanyWheelEntityStorIOSQLiteDeleteResolver());
    }
}
