/*
 * Bundles the put, get and delete resolvers for program items into one StorIO SQLite type mapping
 * for that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ProgramItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<ProgramItemEntity> {

    public ProgramItemEntitySQLiteTypeMapping() {
        super(new ProgramItemEntityStorIOSQLitePutResolver(),
                new ProgramItemEntityStorIOSQLiteGetResolver(),
                new ProgramItemEntityStorIOSQLiteDeleteResolver()
        );
    }
}
