/*
 * Joins the put, get and delete resolvers for UserEntity into one StorIO mapping for storing,
 * reading and removing rows of the users table.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class UserEntitySQLiteTypeMapping extends SQLiteTypeMapping<UserEntity> {
    public UserEntitySQLiteTypeMapping() {
        super(new UserEntityStorIOSQLitePutResolver(),
                new UserEntityStorIOSQLiteGetResolver(),
                new UserEntityStorIOSQLiteDeleteResolver());
    }
}
