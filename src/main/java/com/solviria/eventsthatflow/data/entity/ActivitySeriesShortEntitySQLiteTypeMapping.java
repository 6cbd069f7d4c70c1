/*
 * Combines the put, get and delete resolvers for ActivitySeriesShortEntity into one StorIO SQLite
 * type mapping, so registering it gives StorIO all three operations for that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

/**
 * Type Mapping for {@link ActivitySeriesShortEntity}
 */
public class ActivitySeriesShortEntitySQLiteTypeMapping extends SQLiteTypeMapping<ActivitySeriesShortEntity> {

    public ActivitySeriesShortEntitySQLiteTypeMapping() {
        super(
                new ActivitySeriesShortEntityStorIOSQLitePutResolver(),
                new ActivitySeriesShortEntityStorIOSQLiteGetResolver(),
                new ActivitySeriesShortEntityStorIOSQLiteDeleteResolver()
        );
    }

}
