/*
 * Builds the StorIO delete for a ScoreboardTeamsEntity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ScoreboardTeamsEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ScoreboardTeamsEntity> {

    /**
     * Matches on the table's INTEGER PRIMARY KEY, so at most one row is removed; the put
     * resolver's update uses the same clause.
     */
    @Override
    public DeleteQuery mapToDeleteQuery(ScoreboardTeamsEntity object) {
        return DeleteQuery.builder()
                .table(ScoreboardTeamsEntityTable.NAME)
                .where(ScoreboardTeamsEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
