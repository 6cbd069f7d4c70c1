/*
 * Builds the delete query for one lead row, matched by the pair of id and lead type that forms the
 * table's composite primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class LeadListItemModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<LeadListItemModelEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(LeadListItemModelEntity object) {
        // Both values must match, so a lead that shares an id but has another lead type is a
        // separate row and stays in place.
        return DeleteQuery.builder()
                .table(LeadListItemModelEntityTable.NAME)
                .where(LeadListItemModelEntityTable.ID_COLUMN + " = ? AND " + LeadListItemModelEntityTable.LEAD_TYPE_COLUMN + " = ?")
                .whereArgs(object.getId(), object.getLeadType())
                .build();
    }
}
