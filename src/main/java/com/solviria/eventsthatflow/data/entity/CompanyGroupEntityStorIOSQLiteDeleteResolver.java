/*
 * Builds the StorIO delete query for a CompanyGroupEntity, removing the company_groups row whose
 * primary key equals the entity's sponsor group id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanyGroupEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CompanyGroupEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompanyGroupEntity object) {
        // The id goes in as a bound argument, so only the row with that key is removed.
        return DeleteQuery.builder()
                .table(CompanyGroupEntityTable.NAME)
                        .where(CompanyGroupEntityTable.SPONSOR_GROUP_ID_COLUMN + " = ?")
                        .whereArgs(object.getSponsorGroupId())
                .build();
    }
}
