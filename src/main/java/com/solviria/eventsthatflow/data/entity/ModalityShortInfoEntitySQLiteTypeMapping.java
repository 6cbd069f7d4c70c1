/*
 * Groups the put, get and delete resolvers for modality short info into one StorIO SQLite type
 * mapping, registered as a unit for this entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ModalityShortInfoEntitySQLiteTypeMapping extends SQLiteTypeMapping<ModalityShortInfoEntity> {

    public ModalityShortInfoEntitySQLiteTypeMapping() {
        super(new ModalityShortInfoEntityStorIOSQLitePutResolver(),
                new ModalityShortInfoEntityStorIOSQLiteGetResolver(),
                new ModalityShortInfoEntityStorIOSQLiteDeleteResolver()
        );
    }
}
