/*
 * Builds the DELETE query that removes the seminar opportunity row whose id matches the entity.
 * The table and key column are string literals, so they must be kept equal by hand to the schema's
 * names.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

@SuppressWarnings("NullableProblems")
public class SeminarOpportunityModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarOpportunityModelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(SeminarOpportunityModelEntity object) {
        return DeleteQuery.builder()
                .table("seminar_opportunities")
                .where("seminar_opportunity_seminar_opportunity_id = ?")
                .whereArgs(object.getSeminarOpportunityId())
                .build();
    }
}
