/*
 * Bundles the put, get and delete resolvers for ScoreboardInfoEntity into one SQLiteTypeMapping. A
 * StorIOSQLite instance given this mapping can store, read and remove these entities without
 * resolvers passed on each call.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

/**
 * Type mapping for {@link ScoreboardInfoEntity}
 */
@SuppressWarnings("PMD.CommentRequired")
public class ScoreboardInfoEntitySQLiteTypeMapping extends SQLiteTypeMapping<ScoreboardInfoEntity> {
    public ScoreboardInfoEntitySQLiteTypeMapping() {
        super(
            new ScoreboardInfoEntityStorIOSQLitePutResolver(),
            new ScoreboardInfoEntityStorIOSQLiteGetResolver(),
            new ScoreboardInfoEntityStorIOSQLiteDeleteResolver()
        );
    }
}
