/*
 * Bundles the put, get and delete resolvers for metadata dictionary items into one StorIO SQLite
 * type mapping, so a single registration lets StorIO write, read and remove these entities.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class MetadataDictionaryItemModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<MetadataDictionaryItemModelEntity> {

    public MetadataDictionaryItemModelEntitySQLiteTypeMapping() {
        super(new MetadataDictionaryItemModelEntityStorIOSQLitePutResolver(),
                new MetadataDictionaryItemModelEntityStorIOSQLiteGetResolver(),
                new MetadataDictionaryItemModelEntityStorIOSQLiteDeleteResolver()
        );
    }
}
