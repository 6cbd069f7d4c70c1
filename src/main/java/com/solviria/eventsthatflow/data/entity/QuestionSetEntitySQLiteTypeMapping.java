/*
 * Bundles the put, get and delete resolvers for QuestionSetEntity into one StorIO type mapping, so
 * that registering it lets StorIO read, write and delete that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class QuestionSetEntitySQLiteTypeMapping extends SQLiteTypeMapping<QuestionSetEntity> {

    @SuppressWarnings("ConstantConditions") // all puts, gets and deletes can't be nullable
    public QuestionSetEntitySQLiteTypeMapping() {
        super(
                new QuestionSetEntityStorIOSQLitePutResolver(),
                new QuestionSetEntityStorIOSQLiteGetResolver(),
                new QuestionSetEntityStorIOSQLiteDeleteResolver()
        );
    }
}
