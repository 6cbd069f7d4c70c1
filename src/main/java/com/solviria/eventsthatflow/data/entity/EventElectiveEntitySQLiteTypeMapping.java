/*
 * Bundles the put, get and delete resolvers for EventElectiveEntity into one StorIO type mapping
 * that StorIOSQLite uses for that class.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class EventElectiveEntitySQLiteTypeMapping extends SQLiteTypeMapping<EventElectiveEntity> {

    public EventElectiveEntitySQLiteTypeMapping() {
        super(new EventElectiveEntityStorIOSQLitePutResolver(),
            new EventElectiveEntityStorIOSQLiteGetResolver(),
            new EventElectiveEntityStorIOSQLiteDeleteResolver());
    }
}
