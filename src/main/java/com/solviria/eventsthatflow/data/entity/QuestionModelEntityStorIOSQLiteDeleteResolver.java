/*
 * Builds the delete query for a QuestionModelEntity. It removes rows of ars_question_models whose
 * text id column equals the object's id, and that column is the table's primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class QuestionModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<QuestionModelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(QuestionModelEntity object) {
        return DeleteQuery.builder()
                .table(QuestionModelEntityTable.NAME)
                .where(QuestionModelEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
