/*
 * Deletes the question_set_sessions row whose question_set_session_question_set_id equals the
 * entity's question set id. That column is the primary key, so at most one row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class QuestionSetSessionEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<QuestionSetSessionEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(QuestionSetSessionEntity object) {
        return DeleteQuery.builder()
                .table(QuestionSetSessionEntityTable.NAME)
                .where("question_set_session_question_set_id = ?")
                .whereArgs(object.get_questionSetId())
                .build();
    }
}
