/*
 * Bundles the ArsModelEntity put, get and delete resolvers into one StorIO type mapping, so a
 * single registration covers all three operations.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ArsModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<ArsModelEntity> {

    public ArsModelEntitySQLiteTypeMapping() {
        super(new ArsModelEntityStorIOSQLitePutResolver(),
                new ArsModelEntityStorIOSQLiteGetResolver(),
                new ArsModelEntityStorIOSQLiteDeleteResolver());
    }
}
