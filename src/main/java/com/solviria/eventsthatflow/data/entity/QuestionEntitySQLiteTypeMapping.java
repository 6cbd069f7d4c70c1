/*
 * Groups the put, get and delete resolvers for questions into one StorIO SQLite type mapping used
 * for that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class QuestionEntitySQLiteTypeMapping extends SQLiteTypeMapping<QuestionEntity> {

    public QuestionEntitySQLiteTypeMapping() {
        super(new QuestionEntityStorIOSQLitePutResolver(),
                new QuestionEntityStorIOSQLiteGetResolver(),
                new QuestionEntityStorIOSQLiteDeleteResolver()
        );
    }
}
