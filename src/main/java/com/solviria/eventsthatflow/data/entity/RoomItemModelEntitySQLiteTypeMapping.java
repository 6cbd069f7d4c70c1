/*
 * Bundles the room item put, get and delete resolvers so that, once registered with StorIOSQLite,
 * room items can be stored, read and deleted.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RoomItemModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<RoomItemModelEntity> {
    public RoomItemModelEntitySQLiteTypeMapping() {
        super(new RoomItemModelEntityStorIOSQLitePutResolver(),
                new RoomItemModelEntityStorIOSQLiteGetResolver(),
                new RoomItemModelEntityStorIOSQLiteDeleteResolver());
    }
}
