/*
 * Builds the DeleteQuery that StorIO runs to remove one SeminarUserConnectionEntity row. The row
 * in the seminar_user_connection table is matched by its id column.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarUserConnectionEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarUserConnectionEntity> {

    @Override
    public  DeleteQuery mapToDeleteQuery(SeminarUserConnectionEntity object) {
        return DeleteQuery.builder()
                .table(SeminarUserConnectionEntityTable.NAME)
        
                .where(SeminarUserConnectionEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
