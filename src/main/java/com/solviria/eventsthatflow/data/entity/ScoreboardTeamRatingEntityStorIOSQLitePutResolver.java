/*
 * Prepares StorIO puts for a ScoreboardTeamRatingEntity into the scoreboard_team_rating table,
 * where a row is identified by the pair of team id and scoreboard id.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ScoreboardTeamRatingEntityStorIOSQLitePutResolver extends DefaultPutResolver<ScoreboardTeamRatingEntity> {

    @Override
    public InsertQuery mapToInsertQuery(ScoreboardTeamRatingEntity object) {
        return InsertQuery.builder()
                .table(ScoreboardTeamRatingEntityTable.NAME)
                .build();
    }

    /**
     * Both key columns go into the where clause; matching on team id alone would update that
     * team's ratings on every scoreboard.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(ScoreboardTeamRatingEntity object) {
        return UpdateQuery.builder()
                .table(ScoreboardTeamRatingEntityTable.NAME)
                .where(ScoreboardTeamRatingEntityTable.TEAM_I_D_COLUMN + " = ? AND " + ScoreboardTeamRatingEntityTable.SCOREBOARD_I_D_COLUMN + " = ?")
                .whereArgs(object.getTeamID(), object.getScoreboardID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(ScoreboardTeamRatingEntity object) {
        // Capacity 4 equals the four puts below, which write every column of the table, key
        // columns included.
        ContentValues contentValues = new ContentValues(4);

        contentValues.put(ScoreboardTeamRatingEntityTable.RANK_COLUMN, object.getRank());
        contentValues.put(ScoreboardTeamRatingEntityTable.SCORE_COLUMN, object.getScore());
        // The key values are written so that an inserted row can be found later by the update and
        // delete where clauses.
        contentValues.put(ScoreboardTeamRatingEntityTable.TEAM_I_D_COLUMN, object.getTeamID());
        contentValues.put(ScoreboardTeamRatingEntityTable.SCOREBOARD_I_D_COLUMN, object.getScoreboardID());

        return contentValues;
    }
}
