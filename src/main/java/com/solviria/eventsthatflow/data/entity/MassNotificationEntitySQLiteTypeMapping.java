/*
 * Bundles the put, get and delete resolvers for MassNotificationEntity into one StorIO type
 * mapping, so StorIO routes every read and write of that type through them.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class MassNotificationEntitySQLiteTypeMapping extends SQLiteTypeMapping<MassNotificationEntity> {

    public MassNotificationEntitySQLiteTypeMapping() {
        super(
                new MassNotificationEntityStorIOSQLitePutResolver(),
                new MassNotificationEntityStorIOSQLiteGetResolver(),
                new MassNotificationEntityStorIOSQLiteDeleteResolver()
        );
    }
}
