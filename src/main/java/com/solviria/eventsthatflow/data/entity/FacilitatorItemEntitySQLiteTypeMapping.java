/*
 * Gathers the put, get and delete resolvers for FacilitatorItemEntity into one type mapping so
 * that StorIOSQLite can be registered to store that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

@SuppressWarnings("unused")
public class FacilitatorItemEntitySQLiteTypeMapping extends SQLiteTypeMapping<FacilitatorItemEntity> {

    public FacilitatorItemEntitySQLiteTypeMapping() {
        super(new FacilitatorItemEntityStorIOSQLitePutResolver(),
                new FacilitatorItemEntityStorIOSQLiteGetResolver(),
                new FacilitatorItemEntityStorIOSQLiteDeleteResolver());
    }
}
