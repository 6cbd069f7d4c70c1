/*
 * Combines the ActivityEntity put, get and delete resolvers into one StorIO SQLite type mapping,
 * so a single registration gives StorIO all three operations for that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

/**
 * Type Mapping for {@link ActivityEntity}
 */
public class ActivityEntitySQLiteTypeMapping extends SQLiteTypeMapping<ActivityEntity> {

    public ActivityEntitySQLiteTypeMapping() {
        super(
                new ActivityEntityStorIOSQLitePutResolver(),
                new ActivityEntityStorIOSQLiteGetResolver(),
                new ActivityEntityStorIOSQLiteDeleteResolver()
        );
    }

}
