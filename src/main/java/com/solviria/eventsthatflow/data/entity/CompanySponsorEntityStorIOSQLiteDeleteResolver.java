/*
 * Builds the StorIO delete for one sponsor, removing the company_sponsors row whose primary key
 * company_sponsor_id equals the entity's sponsor ID; other fields play no part.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanySponsorEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CompanySponsorEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompanySponsorEntity object) {
        return DeleteQuery.builder()
                .table("company_sponsors")
                .where("company_sponsor_id = ?")
                .whereArgs(object.getSponsorID())
                .build();
    }
}
