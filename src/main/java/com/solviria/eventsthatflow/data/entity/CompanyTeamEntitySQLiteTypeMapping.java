/*
 * Combines the team put, get and delete resolvers into one StorIO type mapping for
 * CompanyTeamEntity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CompanyTeamEntitySQLiteTypeMapping extends SQLiteTypeMapping<CompanyTeamEntity> {

    public CompanyTeamEntitySQLiteTypeMapping() {
        super(new CompanyTeamEntityStorIOSQLitePutResolver(),
                new CompanyTeamEntityStorIOSQLiteGetResolver(),
                new CompanyTeamEntityStorIOSQLiteDeleteResolver());
    }
}
