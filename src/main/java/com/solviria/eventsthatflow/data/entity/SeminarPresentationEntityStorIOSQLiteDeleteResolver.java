/*
 * Builds the delete for one presentation, matching the id column against a bound ? argument. That
 * column is the primary key, so at most one row of seminar_presentations is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarPresentationEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarPresentationEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(SeminarPresentationEntity object) {
        return DeleteQuery.builder()
                .table(SeminarPresentationEntityTable.NAME)
                .where(SeminarPresentationEntityTable.SEMINAR_PRESENTATION_I_D_COLUMN + " = ?")
                .whereArgs(object.getSeminarPresentationID())
                .build();
    }
}
