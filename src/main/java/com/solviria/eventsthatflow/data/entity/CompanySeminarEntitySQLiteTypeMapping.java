/*
 * Groups the seminar put, get and delete resolvers, so StorIOSQLite can save, load and delete
 * CompanySeminarEntity objects.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanySeminarEntitySQLiteTypeMapping
        extends SQLiteTypeMapping<CompanySeminarEntity> {

    public CompanySeminarEntitySQLiteTypeMapping() {
        super(new CompanySeminarEntityStorIOSQLitePutResolver(),
                new CompanySeminarEntityStorIOSQLiteGetResolver(),
                new CompanySeminarEntityStorIOSQLiteDeleteResolver());
    }
}
