/*
 * Tells StorIO how to delete a home section: it removes the row whose ID_COLUMN equals the
 * entity's id. That column is the table's primary key, so at most one row goes.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanyHomeSectionEntityStorIOSQLiteDeleteResolver
        extends DefaultDeleteResolver<CompanyHomeSectionEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompanyHomeSectionEntity object) {
        return DeleteQuery.builder()
                .table(CompanyHomeSectionEntityTable.NAME)
                .where(CompanyHomeSectionEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
