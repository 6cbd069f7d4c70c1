/*
 * Packages the put, get and delete resolvers for SeminarItemEntity into one mapping so that StorIO
 * can handle all three operations for that entity type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarItemEntity> {

    public SeminarItemEntitySQLiteTypeMapping() {
        super(new SeminarItemEntityStorIOSQLitePutResolver(),
                new SeminarItemEntityStorIOSQLiteGetResolver(),
                new SeminarItemEntityStorIOSQLiteDeleteResolver());
    }
}
