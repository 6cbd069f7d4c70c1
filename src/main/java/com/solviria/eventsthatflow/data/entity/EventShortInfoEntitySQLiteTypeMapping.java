/*
 * Bundles the put, get and delete resolvers for EventShortInfoEntity so that one StorIOSQLite
 * registration lets the library read, write and delete that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

@SuppressWarnings("unused")
public class EventShortInfoEntitySQLiteTypeMapping extends SQLiteTypeMapping<EventShortInfoEntity> {

    public EventShortInfoEntitySQLiteTypeMapping() {
        super(new EventShortInfoEntityStorIOSQLitePutResolver(),
                new EventShortInfoEntityStorIOSQLiteGetResolver(),
                new EventShortInfoEntityStorIOSQLiteDeleteResolver());
    }
}
