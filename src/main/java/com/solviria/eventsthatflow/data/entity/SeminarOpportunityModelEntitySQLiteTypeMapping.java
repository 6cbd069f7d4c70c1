/*
 * Registers the put, get and delete resolvers for SeminarOpportunityModelEntity as one StorIO type
 * mapping, which a StorIOSQLite instance uses for operations on this entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarOpportunityModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarOpportunityModelEntity> {
    public SeminarOpportunityModelEntitySQLiteTypeMapping() {
        super(new SeminarOpportunityModelEntityStorIOSQLitePutResolver(),
                new SeminarOpportunityModelEntityStorIOSQLiteGetResolver(),
                new SeminarOpportunityModelEntityStorIOSQLiteDeleteResolver());
    }
}
