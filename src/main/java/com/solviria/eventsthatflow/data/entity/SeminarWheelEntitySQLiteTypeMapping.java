/*
 * Bundles the put, get and delete resolvers for SeminarWheelEntity into one StorIO type mapping,
 * so StorIO can store, read and remove it.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarWheelEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarWheelEntity> {
    public SeminarWheelEntitySQLiteTypeMapping() {
        super(new SeminarWheelEntityStorIOSQLitePutResolver(),
                new SeminarWheelEntityStorIOSQLiteGetResolver(),
                new SeminarWheelEntityStorIOSQLiteDeleteResolver());
    }
}
