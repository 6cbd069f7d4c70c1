/*
 * Bundles the put, get and delete resolvers for SkillPercentShareEntity into one StorIO type
 * mapping, so registering it lets StorIO store, read and remove that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SkillPercentShareEntitySQLiteTypeMapping extends SQLiteTypeMapping<SkillPercentShareEntity> {

    public SkillPercentShareEntitySQLiteTypeMapping() {
        super(new SkillPercentShareEntityStorIOSQLitePutResolver(),
                new SkillPercentShareEntityStorIOSQLiteGetResolver(),
                new SkillPercentShareEntityStorIOSQLiteDeleteResolver());
    }
}
