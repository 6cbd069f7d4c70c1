/*
 * Registers the team put, get and delete resolvers together so StorIO can store, read and remove
 * team entities.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarTeamEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarTeamEntity> {
    public SeminarTeamEntitySQLiteTypeMapping() {
        super(new SeminarTeamEntityStorIOSQLitePutResolver(), new SeminarTeamEntityStorIOSQLiteGetResolver(), new SeminarTeamEntityStorIOSQLiteDeleteResolver());
    }
}
