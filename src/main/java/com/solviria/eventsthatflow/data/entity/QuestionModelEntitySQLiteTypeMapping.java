/*
 * Bundles the put, get and delete resolvers for QuestionModelEntity into one StorIO type mapping,
 * so that registering it lets StorIO read, write and delete that type in the ars_question_models
 * table.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class QuestionModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<QuestionModelEntity> {

    @SuppressWarnings("ConstantConditions") // all puts, gets and deletes can't be nullable
    public QuestionModelEntitySQLiteTypeMapping() {
        super(
                new QuestionModelEntityStorIOSQLitePutResolver(),
                new QuestionModelEntityStorIOSQLiteGetResolver(),
                new QuestionModelEntityStorIOSQLiteDeleteResolver()
        );
    }
}
