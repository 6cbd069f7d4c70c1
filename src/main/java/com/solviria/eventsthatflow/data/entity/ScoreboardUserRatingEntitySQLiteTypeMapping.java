/*
 * Bundles the put, get and delete resolvers for ScoreboardUserRatingEntity into one StorIO type
 * mapping, so a StorIOSQLite instance registered with it can handle that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class ScoreboardUserRatingEntitySQLiteTypeMapping extends SQLiteTypeMapping<ScoreboardUserRatingEntity> {

    public ScoreboardUserRatingEntitySQLiteTypeMapping() {
        super(
                new ScoreboardUserRatingEntityStorIOSQLitePutResolver(),
                new ScoreboardUserRatingEntityStorIOSQLiteGetResolver(),
                new ScoreboardUserRatingEntityStorIOSQLiteDeleteResolver()
        );
    }
}
