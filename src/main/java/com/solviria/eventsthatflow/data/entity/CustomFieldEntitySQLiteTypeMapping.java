/*
 * Bundles the put, get and delete resolvers for CustomFieldEntity into one StorIO type mapping
 * that routes all three operations for that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CustomFieldEntitySQLiteTypeMapping extends SQLiteTypeMapping<CustomFieldEntity> {

    public CustomFieldEntitySQLiteTypeMapping() {
        super(new CustomFieldEntityStorIOSQLitePutResolver(),
                new CustomFieldEntityStorIOSQLiteGetResolver(),
                new CustomFieldEntityStorIOSQLiteDeleteResolver()
        );
    }
}
