/*
 * Puts the UserDetailEntity put, get and delete resolvers into a single StorIO type mapping, so
 * the entity can be persisted through StorIO.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class UserDetailEntitySQLiteTypeMapping extends SQLiteTypeMapping<UserDetailEntity> {

    public UserDetailEntitySQLiteTypeMapping() {
        super(new UserDetailEntityStorIOSQLitePutResolver(),
                new UserDetailEntityStorIOSQLiteGetResolver(),
                new UserDetailEntityStorIOSQLiteDeleteResolver());
    }
}
