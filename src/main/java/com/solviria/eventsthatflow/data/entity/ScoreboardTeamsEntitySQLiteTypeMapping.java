/*
 * Bundles the put, get and delete resolvers for ScoreboardTeamsEntity into one StorIO type mapping
 * that a StorIOSQLite instance can register for that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ScoreboardTeamsEntitySQLiteTypeMapping extends SQLiteTypeMapping<ScoreboardTeamsEntity> {

    public ScoreboardTeamsEntitySQLiteTypeMapping() {
        super(
                new ScoreboardTeamsEntityStorIOSQLitePutResolver(),
                new ScoreboardTeamsEntityStorIOSQLiteGetResolver(),
                new ScoreboardTeamsEntityStorIOSQLiteDeleteResolver()
        );
    }
}
