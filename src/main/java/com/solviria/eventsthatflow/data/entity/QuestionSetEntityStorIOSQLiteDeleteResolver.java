/*
 * Builds the delete query for a QuestionSetEntity. It removes question_sets rows whose
 * question_set_question_set_id column equals the object's questionSetId, with the table and column
 * names written here as string literals.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class QuestionSetEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<QuestionSetEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(QuestionSetEntity object) {
        return DeleteQuery.builder()
                .table("question_sets")
                .where("question_set_question_set_id = ?")
                .whereArgs(object.getQuestionSetId())
                .build();
    }
}
