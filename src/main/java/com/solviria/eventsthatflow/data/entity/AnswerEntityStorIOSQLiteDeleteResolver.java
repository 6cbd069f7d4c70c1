/*
 * Builds the StorIO delete query that removes the answers row matching an AnswerEntity's answer
 * ID.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

/**
 * StorIoDeleteResolver for {@link AnswerEntity}
 */
public class AnswerEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<AnswerEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(AnswerEntity answer) {
        // The table and column names are literals here, so they must match the answers table's
        // actual names exactly.
        return DeleteQuery.builder()
                .table("answers")
                .where("answer_answer_id = ?")
                .whereArgs(answer.getAnswerId())
                .build();
    }

}
