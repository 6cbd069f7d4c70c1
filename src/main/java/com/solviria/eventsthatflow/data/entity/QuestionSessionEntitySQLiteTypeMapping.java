/*
 * Bundles the put, get and delete resolvers for QuestionSessionEntity into one StorIO type
 * mapping, so that registering it lets StorIO read, write and delete sessions in the
 * question_session table.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class QuestionSessionEntitySQLiteTypeMapping extends SQLiteTypeMapping<QuestionSessionEntity> {

    @SuppressWarnings("ConstantConditions") // all puts, gets and deletes can't be nullable
    public QuestionSessionEntitySQLiteTypeMapping() {
        super(
                new QuestionSessionEntityStorIOSQLitePutResolver(),
                new QuestionSessionEntityStorIOSQLiteGetResolver(),
                new QuestionSessionEntityStorIOSQLiteDeleteResolver()
        );
    }
}
