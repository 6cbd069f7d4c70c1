/*
 * Binds the track put, get and delete resolvers so StorIO can store, read and remove seminar track
 * entities.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarTrackEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarTrackEntity> {
    public SeminarTrackEntitySQLiteTypeMapping() {
        super(new SeminarTrackEntityStorIOSQLitePutResolver(), new SeminarTrackEntityStorIOSQLiteGetResolver(), new SeminarTrackEntityStorIOSQLiteDeleteResolver());
    }
}
