/*
 * Bundles the put, get and delete resolvers for ScoreboardTeamRatingEntity into one StorIO type
 * mapping, so a StorIOSQLite instance registered with it can handle that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ScoreboardTeamRatingEntitySQLiteTypeMapping extends SQLiteTypeMapping<ScoreboardTeamRatingEntity> {

    public ScoreboardTeamRatingEntitySQLiteTypeMapping() {
        super(
                new ScoreboardTeamRatingEntityStorIOSQLitePutResolver(),
                new ScoreboardTeamRatingEntityStorIOSQLiteGetResolver(),
                new ScoreboardTeamRatingEntityStorIOSQLiteDeleteResolver()
        );
    }
}
