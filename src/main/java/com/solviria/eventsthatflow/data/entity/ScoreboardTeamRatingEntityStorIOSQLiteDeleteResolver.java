/*
 * Builds the StorIO delete for a ScoreboardTeamRatingEntity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ScoreboardTeamRatingEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ScoreboardTeamRatingEntity> {

    /**
     * Matches both team id and scoreboard id, the table's composite primary key, so deleting team
     * 7's rating on scoreboard 1 leaves its rating on scoreboard 2 in place.
     */
    @Override
    public DeleteQuery mapToDeleteQuery(ScoreboardTeamRatingEntity object) {
        return DeleteQuery.builder()
                .table(ScoreboardTeamRatingEntityTable.NAME)
                .where(ScoreboardTeamRatingEntityTable.TEAM_I_D_COLUMN + " = ? AND " + ScoreboardTeamRatingEntityTable.SCOREBOARD_I_D_COLUMN + " = ?")
                .whereArgs(object.getTeamID(), object.getScoreboardID())
                .build();
    }
}
