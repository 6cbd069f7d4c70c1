/*
 * Bundles the AssessmentQuestionSyncEntity put, get and delete resolvers into one StorIO type
 * mapping, so one registration covers storing, reading and removing that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class AssessmentQuestionSyncEntitySQLiteTypeMapping extends SQLiteTypeMapping<AssessmentQuestionSyncEntity> {

    public AssessmentQuestionSyncEntitySQLiteTypeMapping() {
        super(new AssessmentQuestionSyncEntityStorIOSQLitePutResolver(),
                new AssessmentQuestionSyncEntityStorIOSQLiteGetResolver(),
                new AssessmentQuestionSyncEntityStorIOSQLiteDeleteResolver());
    }
}
