/*
 * Packages the put, get and delete resolvers for SeminarUserExEntity in one StorIO
 * SQLiteTypeMapping, making each resolver instance anew here.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarUserExEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarUserExEntity> {

    public SeminarUserExEntitySQLiteTypeMapping() {
        super(new SeminarUserExEntityStorIOSQLitePutResolver(),  new SeminarUserExEntityStorIOSQLiteGetResolver(),  new SeminarUserExEntityStorIOSQLiteDeleteResolver());
    }
}
