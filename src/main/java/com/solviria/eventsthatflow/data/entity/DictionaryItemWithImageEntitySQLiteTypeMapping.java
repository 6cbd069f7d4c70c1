/*
 * Combines the put, get and delete resolvers for DictionaryItemWithImageEntity into one StorIO
 * type mapping, so a StorIOSQLite instance can store, query and delete that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class DictionaryItemWithImageEntitySQLiteTypeMapping extends SQLiteTypeMapping<DictionaryItemWithImageEntity>
{
    public DictionaryItemWithImageEntitySQLiteTypeMapping() {
        super(new DictionaryItemWithImageEntityStorIOSQLitePutResolver(),
                new DictionaryItemWithImageEntityStorIOSQLiteGetResolver(),
                new DictionaryItemWithImageEntityStorIOSQLiteDeleteResolver());
    }
}
