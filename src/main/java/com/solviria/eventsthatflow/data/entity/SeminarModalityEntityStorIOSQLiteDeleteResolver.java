/*
 * Builds the DELETE query for a seminar modality by matching the row whose primary key equals the
 * entity's id. No other field of the entity affects which row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

@SuppressWarnings("NullableProblems")
public class SeminarModalityEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarModalityEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(SeminarModalityEntity object) {
        return DeleteQuery.builder()
                .table(SeminarModalityEntityTable.NAME)
                .where(SeminarModalityEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
