/*
 * Bundles the presentation put, get and delete resolvers into one mapping so StorIO can store,
 * read and remove presentation entities.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarPresentationEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarPresentationEntity> {
    public SeminarPresentationEntitySQLiteTypeMapping() {
        super(new SeminarPresentationEntityStorIOSQLitePutResolver(), new SeminarPresentationEntityStorIOSQLiteGetResolver(), new SeminarPresentationEntityStorIOSQLiteDeleteResolver());
    }
}
