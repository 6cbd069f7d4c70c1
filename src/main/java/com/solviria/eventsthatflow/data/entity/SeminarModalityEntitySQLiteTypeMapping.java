/*
 * Bundles the put, get and delete resolvers for SeminarModalityEntity into one StorIO type
 * mapping, so a StorIOSQLite instance can store, load and remove this entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarModalityEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarModalityEntity> {
    public SeminarModalityEntitySQLiteTypeMapping() {
        super(new SeminarModalityEntityStorIOSQLitePutResolver(),
                new SeminarModalityEntityStorIOSQLiteGetResolver(),
                new SeminarModalityEntityStorIOSQLiteDeleteResolver());
    }
}
