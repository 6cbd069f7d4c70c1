/*
 * Bundles the put, get and delete resolvers for SeminarUserPhotoEntity into one StorIO type
 * mapping, which lets StorIO store, read and remove that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarUserPhotoEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarUserPhotoEntity> {
    public SeminarUserPhotoEntitySQLiteTypeMapping() {
        super(new SeminarUserPhotoEntityStorIOSQLitePutResolver(),
                new SeminarUserPhotoEntityStorIOSQLiteGetResolver(),
                new SeminarUserPhotoEntityStorIOSQLiteDeleteResolver());
    }
}
