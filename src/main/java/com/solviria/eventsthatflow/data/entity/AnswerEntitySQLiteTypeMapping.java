/*
 * Combines the AnswerEntity put, get and delete resolvers into one StorIO SQLite type mapping, so
 * a single registration gives StorIO all three operations.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

/**
 * Type Mapping for {@link AnswerEntity}
 */
public class AnswerEntitySQLiteTypeMapping extends SQLiteTypeMapping<AnswerEntity> {

    public AnswerEntitySQLiteTypeMapping() {
        super(
                new AnswerEntityStorIOSQLitePutResolver(),
                new AnswerEntityStorIOSQLiteGetResolver(),
                new AnswerEntityStorIOSQLiteDeleteResolver()
        );
    }

}
