/*
 * Groups the put, get and delete resolvers for SeminarARSInstanceEntity into one mapping that
 * StorIO registers to handle all three operations on the SEMINAR_ARS table.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarARSInstanceEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarARSInstanceEntity> {

    public SeminarARSInstanceEntitySQLiteTypeMapping() {
        super(new SeminarARSInstanceEntityStorIOSQLitePutResolver(),
                new SeminarARSInstanceEntityStorIOSQLiteGetResolver(),
                new SeminarARSInstanceEntityStorIOSQLiteDeleteResolver());
    }
}
