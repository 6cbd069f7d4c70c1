/*
 * Builds the StorIO delete query for a CompeteTeamEntity. It removes the compete_team row whose
 * team id, the table's primary key, equals the object's team id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompeteTeamEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CompeteTeamEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompeteTeamEntity object) {
        return DeleteQuery.builder()
                .table(CompeteTeamEntityTable.NAME)
                .where(CompeteTeamEntityTable.TEAM_I_D_COLUMN + " = ?")
                .whereArgs(object.getTeamID())
                .build();
    }
}
