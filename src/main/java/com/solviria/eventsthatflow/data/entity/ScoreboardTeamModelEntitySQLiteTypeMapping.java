/*
 * Bundles the put, get and delete resolvers for ScoreboardTeamModelEntity into one StorIO type
 * mapping, so a StorIOSQLite instance registered with it can store, load and delete that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ScoreboardTeamModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<ScoreboardTeamModelEntity> {

    public ScoreboardTeamModelEntitySQLiteTypeMapping() {
        super(
                new ScoreboardTeamModelEntityStorIOSQLitePutResolver(),
                new ScoreboardTeamModelEntityStorIOSQLiteGetResolver(),
                new ScoreboardTeamModelEntityStorIOSQLiteDeleteResolver()
        );
    }
}
