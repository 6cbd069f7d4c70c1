/*
 * Bundles the put, get and delete resolvers for SeminarUserConnectionEntity into one StorIO
 * SQLiteTypeMapping, so the entity type is handled through a single registration.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarUserConnectionEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarUserConnectionEntity> {

    public SeminarUserConnectionEntitySQLiteTypeMapping() {
        super(new SeminarUserConnectionEntityStorIOSQLitePutResolver(),  new SeminarUserConnectionEntityStorIOSQLiteGetResolver(),  new SeminarUserConnectionEntityStorIOSQLiteDeleteResolver());
    }
}
