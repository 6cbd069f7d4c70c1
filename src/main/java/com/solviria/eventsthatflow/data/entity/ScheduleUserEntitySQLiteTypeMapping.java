/*
 * Bundles the put, get and delete resolvers for ScheduleUserEntity into one SQLiteTypeMapping. A
 * StorIOSQLite instance given this mapping can store, read and remove these entities without
 * resolvers passed on each call.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

/**
 * Type mapping for {@link ScheduleUserEntity}
 */
@SuppressWarnings("PMD.CommentRequired")
public class ScheduleUserEntitySQLiteTypeMapping extends SQLiteTypeMapping<ScheduleUserEntity> {
    public ScheduleUserEntitySQLiteTypeMapping() {
        super(
            new ScheduleUserEntityStorIOSQLitePutResolver(),
            new ScheduleUserEntityStorIOSQLiteGetResolver(),
            new ScheduleUserEntityStorIOSQLiteDeleteResolver()
        );
    }
}
