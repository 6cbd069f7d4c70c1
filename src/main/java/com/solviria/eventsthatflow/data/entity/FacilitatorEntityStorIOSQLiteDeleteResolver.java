/*
 * Builds a delete for one FacilitatorEntity that removes only the facilitators row whose
 * facilitator_id equals the entity's id, passed as a bound "?" argument; an id with no match
 * deletes nothing.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

@SuppressWarnings("unused")
public class FacilitatorEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<FacilitatorEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(FacilitatorEntity object) {
        return DeleteQuery.builder()
                .table(FacilitatorEntityTable.NAME)
                .where(FacilitatorEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
