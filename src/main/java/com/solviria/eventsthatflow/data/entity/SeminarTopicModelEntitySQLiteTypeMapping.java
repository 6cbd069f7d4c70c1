/*
 * Combines the topic put, get and delete resolvers so StorIO can store, read and remove seminar
 * topic entities as one type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class SeminarTopicModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<SeminarTopicModelEntity> {
    public SeminarTopicModelEntitySQLiteTypeMapping() {
        super(new SeminarTopicModelEntityStorIOSQLitePutResolver(), new SeminarTopicModelEntityStorIOSQLiteGetResolver(), new SeminarTopicModelEntityStorIOSQLiteDeleteResolver());
    }
}
