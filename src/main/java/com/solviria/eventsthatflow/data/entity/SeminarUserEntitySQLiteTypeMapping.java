/*
 * Groups the SeminarUserEntity put, get and delete resolvers into one StorIO SQLiteTypeMapping,
 * creating fresh resolver instances per mapping.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarUserEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarUserEntity> {

    public SeminarUserEntitySQLiteTypeMapping() {
        super(new SeminarUserEntityStorIOSQLitePutResolver(),  new SeminarUserEntityStorIOSQLiteGetResolver(),  new SeminarUserEntityStorIOSQLiteDeleteResolver());
    }
}
