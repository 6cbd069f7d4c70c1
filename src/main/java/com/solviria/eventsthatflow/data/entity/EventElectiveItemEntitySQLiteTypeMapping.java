/*
 * Bundles the put, get and delete resolvers for EventElectiveItemEntity into one StorIO type
 * mapping, so StorIOSQLite can store, read and remove these objects through a single registration.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class EventElectiveItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<EventElectiveItemEntity> {
    public EventElectiveItemEntitySQLiteTypeMapping() {
        super(new EventElectiveItemEntityStorIOSQLitePutResolver(),
              new EventElectiveItemEntityStorIOSQLiteGetResolver(),
              new EventElectiveItemEntityStorIOSQLiteDeleteResolver());
    }
}
