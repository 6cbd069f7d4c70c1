/*
 * Deletes the SEMINAR_ARS row whose primary key equals the entity's instance ID; since that column
 * is the primary key, each call removes at most one row.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarARSInstanceEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarARSInstanceEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(SeminarARSInstanceEntity object) {
        return DeleteQuery.builder()
                .table(SeminarARSInstanceEntityTable.NAME)
                .where(SeminarARSInstanceEntityTable.SEMINAR_A_R_S_INSTANCE_I_D_COLUMN + " = ?")
                .whereArgs(object.getSeminarARSInstanceID())
                .build();
    }
}
