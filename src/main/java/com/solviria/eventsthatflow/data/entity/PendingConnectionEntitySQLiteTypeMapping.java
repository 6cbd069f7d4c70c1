/*
 * Joins the put, get and delete resolvers for pending connections into one StorIO SQLite type
 * mapping for this entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class PendingConnectionEntitySQLiteTypeMapping extends SQLiteTypeMapping<PendingConnectionEntity> {

    public PendingConnectionEntitySQLiteTypeMapping() {
        super(new PendingConnectionEntityStorIOSQLitePutResolver(),
                new PendingConnectionEntityStorIOSQLiteGetResolver(),
                new PendingConnectionEntityStorIOSQLiteDeleteResolver()
        );
    }
}
