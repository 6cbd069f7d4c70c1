/*
 * Bundles the put, get and delete resolvers for ScoreboardUsersEntity into one type mapping, so
 * registering it lets StorIO read, write and delete that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ScoreboardUsersEntitySQLiteTypeMapping extends SQLiteTypeMapping<ScoreboardUsersEntity> {

    public ScoreboardUsersEntitySQLiteTypeMapping() {
        super(new ScoreboardUsersEntityStorIOSQLitePutResolver(),
                new ScoreboardUsersEntityStorIOSQLiteGetResolver(),
                new ScoreboardUsersEntityStorIOSQLiteDeleteResolver());
    }
}
