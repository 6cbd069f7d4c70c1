/*
 * Bundles the put, get and delete resolvers for CatalogCategoryEntity into one mapping, so
 * registering it with StorIOSQLite lets that type be stored, read and removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CatalogCategoryEntitySQLiteTypeMapping extends SQLiteTypeMapping<CatalogCategoryEntity> {

    public CatalogCategoryEntitySQLiteTypeMapping() {
        super(new CatalogCategoryEntityStorIOSQLitePutResolver(), new CatalogCategoryEntityStorIOSQLiteGetResolver(),
                new CatalogCategoryEntityStorIOSQLiteDeleteResolver());
    }
}
