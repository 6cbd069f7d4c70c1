/*
 * Builds the delete query for a team. It removes the company_attendee_team row whose team_id
 * primary key equals the entity's team ID, which is passed as a bound argument.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanyTeamEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CompanyTeamEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompanyTeamEntity object) {
        return DeleteQuery.builder()
                .table(CompanyTeamEntityTable.NAME)
                .where(CompanyTeamEntityTable.TEAM_ID_COLUMN + " = ?")
                .whereArgs(object.getTeamId())
                .build();
    }
}
