/*
 * Bundles the map item put, get and delete resolvers into one StorIO type mapping, so that
 * registering it lets StorIO handle map item entities.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class MapItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<MapItemEntity> {
    public MapItemEntitySQLiteTypeMapping() {
        super(
                new MapItemEntityStorIOSQLitePutResolver(),
                new MapItemEntityStorIOSQLiteGetResolver(),
                new MapItemEntityStorIOSQLiteDeleteResolver()
        );
    }
}
