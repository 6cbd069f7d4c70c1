/*
 * Packages the put, get and delete resolvers for DictionaryWithItemsEntity as one StorIO type
 * mapping, so a StorIOSQLite instance can handle that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class DictionaryWithItemsEntitySQLiteTypeMapping extends SQLiteTypeMapping<DictionaryWithItemsEntity>
{
    public DictionaryWithItemsEntitySQLiteTypeMapping() {
        super(new DictionaryWithItemsEntityStorIOSQLitePutResolver(),
                new DictionaryWithItemsEntityStorIOSQLiteGetResolver(),
                new DictionaryWithItemsEntityStorIOSQLiteDeleteResolver());
    }
}
