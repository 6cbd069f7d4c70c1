/*
 * Bundles the put, get and delete resolvers for CompeteTeamEntity into one StorIO type mapping
 * that routes all three operations for that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompeteTeamEntitySQLiteTypeMapping extends SQLiteTypeMapping<CompeteTeamEntity> {

    public CompeteTeamEntitySQLiteTypeMapping() {
        super(new CompeteTeamEntityStorIOSQLitePutResolver(),
                new CompeteTeamEntityStorIOSQLiteGetResolver(),
                new CompeteTeamEntityStorIOSQLiteDeleteResolver()
        );
    }
}
