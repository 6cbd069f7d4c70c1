/*
 * Builds the delete query for one AssessmentQuestionSyncEntity by matching its id against
 * assessment_question_sync_id in the assessment_question_sync table; the table and column are
 * literal strings, so no shared constant keeps them in step with the schema.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class AssessmentQuestionSyncEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<AssessmentQuestionSyncEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(AssessmentQuestionSyncEntity object) {
        return DeleteQuery.builder()
                .table("assessment_question_sync")
                .where("assessment_question_sync_id = ?")
                .whereArgs(object.getId())
                .build();
    }

}
