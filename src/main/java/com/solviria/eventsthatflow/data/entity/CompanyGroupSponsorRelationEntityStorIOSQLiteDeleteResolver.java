/*
 * Builds the delete query for one group–sponsor link, naming the table and columns as literal
 * strings rather than through a table class.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanyGroupSponsorRelationEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CompanyGroupSponsorRelationEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompanyGroupSponsorRelationEntity object) {
        // A row is deleted only when both ids match, so the pair acts as the row's key. Removing
        // every link for one group would need a different query.
        return DeleteQuery.builder()
                .table("company_group_sponsor_relation")
                        .where("company_group_sponsor_relation_group_id = ? AND company_group_sponsor_relation_sponsor_id = ?")
                        .whereArgs(object.getGroupId(), object.getSponsorId())
                .build();
    }
}
