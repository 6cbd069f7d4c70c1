/*
 * Builds the StorIO delete query for one modality short info row, matching the ID column with the
 * entity's ID bound as an argument; since ID is the primary key, at most one row goes.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ModalityShortInfoEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ModalityShortInfoEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(ModalityShortInfoEntity object) {
        return DeleteQuery.builder()
            .table(ModalityShortInfoEntityTable.NAME)
            .where(ModalityShortInfoEntityTable.ID_COLUMN + " = ?")
            .whereArgs(object.getId())
            .build();
    }
}
