/*
 * Builds the StorIO delete for a ScoreboardTeamModelEntity, matching its row by team version id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ScoreboardTeamModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ScoreboardTeamModelEntity> {

    /**
     * The id column is the primary key, so at most one row is removed; the put resolver's update
     * uses the same where clause.
     */
    @Override
    public DeleteQuery mapToDeleteQuery(ScoreboardTeamModelEntity object) {
        return DeleteQuery.builder()
                .table(ScoreboardTeamModelEntityTable.NAME)
                .where(ScoreboardTeamModelEntityTable.TEAM_VERSION_ID_COLUMN + " = ?")
                .whereArgs(object.getTeamVersionId())
                .build();
    }
}
