/*
 * Registers the TagCloudEntity put, get and delete resolvers together as one StorIO type mapping,
 * so the entity can be stored and read through StorIO.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class TagCloudEntitySQLiteTypeMapping extends SQLiteTypeMapping<TagCloudEntity> {

    public TagCloudEntitySQLiteTypeMapping() {
        super(new TagCloudEntityStorIOSQLitePutResolver(),
                new TagCloudEntityStorIOSQLiteGetResolver(),
                new TagCloudEntityStorIOSQLiteDeleteResolver());
    }
}
