/*
 * Builds the StorIO delete query for one question, matching on its question ID as a bound
 * argument.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class QuestionEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<QuestionEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(QuestionEntity object) {
        // Table and column are literals here, not constants, so renaming either in the schema
        // needs this text changed too.
        return DeleteQuery.builder()
            .table("questions")
            .where("question_question_id = ?")
            .whereArgs(object.getQuestionId())
            .build();
    }
}
