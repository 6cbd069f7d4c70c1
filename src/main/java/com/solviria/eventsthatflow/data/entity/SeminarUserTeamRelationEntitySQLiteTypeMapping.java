/*
 * Bundles the put, get and delete resolvers for SeminarUserTeamRelationEntity into one StorIO type
 * mapping, so that registering it lets StorIO write, read and delete that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarUserTeamRelationEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarUserTeamRelationEntity> {
    public SeminarUserTeamRelationEntitySQLiteTypeMapping() {
        super(new SeminarUserTeamRelationEntityStorIOSQLitePutResolver(),
                new SeminarUserTeamRelationEntityStorIOSQLiteGetResolver(),
                new SeminarUserTeamRelationEntityStorIOSQLiteDeleteResolver());
    }
}
