/*
 * Reads one scoreboard_team_rating row from a cursor into a ScoreboardTeamRatingEntity, using the
 * column names in ScoreboardTeamRatingEntityTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ScoreboardTeamRatingEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ScoreboardTeamRatingEntity> {

    @Override
    public ScoreboardTeamRatingEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Each numeric column is tested with isNull before reading, because getInt and getLong
        // cannot give null, so a NULL rank or score stays null in the entity.
        Integer rank = !cursor.isNull(cursor.getColumnIndex(ScoreboardTeamRatingEntityTable.RANK_COLUMN)) ?
                cursor.getInt(cursor.getColumnIndex(ScoreboardTeamRatingEntityTable.RANK_COLUMN)) : null;

        Integer score = !cursor.isNull(cursor.getColumnIndex(ScoreboardTeamRatingEntityTable.SCORE_COLUMN)) ?
                cursor.getInt(cursor.getColumnIndex(ScoreboardTeamRatingEntityTable.SCORE_COLUMN)) : null;

        Long teamID = !cursor.isNull(cursor.getColumnIndex(ScoreboardTeamRatingEntityTable.TEAM_I_D_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(ScoreboardTeamRatingEntityTable.TEAM_I_D_COLUMN)) : null;

        Long scoreboardID = !cursor.isNull(cursor.getColumnIndex(ScoreboardTeamRatingEntityTable.SCOREBOARD_I_D_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(ScoreboardTeamRatingEntityTable.SCOREBOARD_I_D_COLUMN)) : null;

        // The constructor order is rank, score, team id, scoreboard id, which differs from the key
        // order used in queries.
        return new ScoreboardTeamRatingEntity(rank, score, teamID, scoreboardID);
    }
}
