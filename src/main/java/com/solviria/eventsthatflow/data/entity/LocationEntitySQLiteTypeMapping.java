/*
 * Bundles the location put, get and delete resolvers into one StorIO type mapping, so that
 * registering it lets StorIO write, read and remove location entities.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

@SuppressWarnings("WeakerAccess")
public class LocationEntitySQLiteTypeMapping extends SQLiteTypeMapping<LocationEntity> {
    public LocationEntitySQLiteTypeMapping() {
        super(
                new LocationEntityStorIOSQLitePutResolver(),
                new LocationEntityStorIOSQLiteGetResolver(),
                new LocationEntityStorIOSQLiteDeleteResolver()
        );
    }
}
