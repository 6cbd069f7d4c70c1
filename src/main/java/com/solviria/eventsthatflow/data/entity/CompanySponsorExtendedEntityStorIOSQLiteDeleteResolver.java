/*
 * Builds the delete query for a sponsor. It removes the company_sponsors row whose primary key
 * equals the entity's sponsor ID, which is passed as a bound argument and not spliced into the
 * SQL.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanySponsorExtendedEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CompanySponsorExtendedEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompanySponsorExtendedEntity object) {
        return DeleteQuery.builder()
                .table(CompanySponsorExtendedEntityTable.NAME)
                .where(CompanySponsorExtendedEntityTable.SPONSOR_I_D_COLUMN + " = ?")
                .whereArgs(object.getSponsorID())
                .build();
    }
}
