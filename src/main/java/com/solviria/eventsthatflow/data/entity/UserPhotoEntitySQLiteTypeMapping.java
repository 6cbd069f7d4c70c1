/*
 * Joins the put, get and delete resolvers for UserPhotoEntity into one StorIO mapping for writing,
 * reading and removing rows of the user_photos table.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class UserPhotoEntitySQLiteTypeMapping extends SQLiteTypeMapping<UserPhotoEntity> {
    public UserPhotoEntitySQLiteTypeMapping() {
        super(new UserPhotoEntityStorIOSQLitePutResolver(),
                new UserPhotoEntityStorIOSQLiteGetResolver(),
                new UserPhotoEntityStorIOSQLiteDeleteResolver());
    }
}
