/*
 * Registers CatalogProgramEntity with StorIOSQLite by pairing it with its put, get and delete
 * resolvers in one mapping object.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CatalogProgramEntitySQLiteTypeMapping extends SQLiteTypeMapping<CatalogProgramEntity> {

    public CatalogProgramEntitySQLiteTypeMapping() {
        super(new CatalogProgramEntityStorIOSQLitePutResolver(), new CatalogProgramEntityStorIOSQLiteGetResolver(),
                new CatalogProgramEntityStorIOSQLiteDeleteResolver());
    }
}
