/*
 * Builds the StorIO delete query for a facilitator row, matching the table's primary key column
 * against the entity's id so at most one row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class FacilitatorItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<FacilitatorItemEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(FacilitatorItemEntity object) {
        return DeleteQuery.builder()
                .table(FacilitatorItemEntityTable.NAME)
                .where(FacilitatorItemEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
