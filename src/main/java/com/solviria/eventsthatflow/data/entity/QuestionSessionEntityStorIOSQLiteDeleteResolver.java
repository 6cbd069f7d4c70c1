/*
 * Builds the delete query for a QuestionSessionEntity. It removes the question_session row whose
 * id column, the table's INTEGER primary key, equals the object's id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class QuestionSessionEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<QuestionSessionEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(QuestionSessionEntity object) {
        return DeleteQuery.builder()
                .table(QuestionSessionEntityTable.NAME)
                .where(QuestionSessionEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
