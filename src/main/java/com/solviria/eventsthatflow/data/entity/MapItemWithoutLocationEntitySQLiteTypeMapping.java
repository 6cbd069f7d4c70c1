/*
 * Bundles the put, get and delete resolvers for map items without location into one StorIO type
 * mapping, so that registering it lets StorIO handle that entity type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class MapItemWithoutLocationEntitySQLiteTypeMapping extends SQLiteTypeMapping<MapItemWithoutLocationEntity> {
    public MapItemWithoutLocationEntitySQLiteTypeMapping() {
        super(
                new MapItemWithoutLocationEntityStorIOSQLitePutResolver(),
                new MapItemWithoutLocationEntityStorIOSQLiteGetResolver(),
                new MapItemWithoutLocationEntityStorIOSQLiteDeleteResolver()
        );
    }
}
