/*
 * Bundles the put, get and delete resolvers for LeadListItemModelEntity into one StorIO type
 * mapping, so a single registration covers reading, writing and deleting that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class LeadListItemModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<LeadListItemModelEntity> {
    public LeadListItemModelEntitySQLiteTypeMapping() {
        super(
                new LeadListItemModelEntityStorIOSQLitePutResolver(),
                new LeadListItemModelEntityStorIOSQLiteGetResolver(),
                new LeadListItemModelEntityStorIOSQLiteDeleteResolver()
        );
    }
}
