/*
 * Bundles the put, get and delete resolvers for EventEntity into one StorIO type mapping used by
 * StorIOSQLite.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class EventEntitySQLiteTypeMapping extends SQLiteTypeMapping<EventEntity> {
    public EventEntitySQLiteTypeMapping() {
        super(new EventEntityStorIOSQLitePutResolver(),
              new EventEntityStorIOSQLiteGetResolver(),
              new EventEntityStorIOSQLiteDeleteResolver());
    }
}
