/*
 * Bundles the put, get and delete resolvers for QuestionSetSessionEntity, so StorIO can store,
 * read and remove these entities through one mapping.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class QuestionSetSessionEntitySQLiteTypeMapping extends SQLiteTypeMapping<QuestionSetSessionEntity> {
    public QuestionSetSessionEntitySQLiteTypeMapping() {
        super(new QuestionSetSessionEntityStorIOSQLitePutResolver(),
                new QuestionSetSessionEntityStorIOSQLiteGetResolver(),
                new QuestionSetSessionEntityStorIOSQLiteDeleteResolver());
    }
}
