/*
 * Bundles the put, get and delete resolvers for MenuListItemEntity into one StorIO type mapping
 * that is registered for that entity type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class MenuListItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<MenuListItemEntity> {

    public MenuListItemEntitySQLiteTypeMapping() {
        super(
                new MenuListItemEntityStorIOSQLitePutResolver(),
                new MenuListItemEntityStorIOSQLiteGetResolver(),
                new MenuListItemEntityStorIOSQLiteDeleteResolver()
        );
    }
}
