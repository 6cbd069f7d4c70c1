/*
 * Maps a ScoreboardUserRatingEntity to SQL writes for the scoreboard_user_rating table, where each
 * row is identified by the pair of user ID and scoreboard ID. The library's default put first
 * looks for a row that matches the update query's WHERE clause. It then inserts the content values
 * when no row matches and updates that row otherwise.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ScoreboardUserRatingEntityStorIOSQLitePutResolver extends DefaultPutResolver<ScoreboardUserRatingEntity> {
    @Override
    public InsertQuery mapToInsertQuery(ScoreboardUserRatingEntity object) {
        return InsertQuery.builder()
                .table(ScoreboardUserRatingEntityTable.NAME)
                .build();
    }

    /**
     * Matches on both key columns, so a put for user 7 in scoreboard 3 touches only row (7, 3) and
     * never that user's rows in other scoreboards.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(ScoreboardUserRatingEntity object) {
        return UpdateQuery.builder()
                .table(ScoreboardUserRatingEntityTable.NAME)
                .where(ScoreboardUserRatingEntityTable.USER_I_D_COLUMN + " = ? AND " + ScoreboardUserRatingEntityTable.SCOREBOARD_I_D_COLUMN + " = ?")
                .whereArgs(object.getUserID(), object.getScoreboardID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(ScoreboardUserRatingEntity object) {
        // All five columns are written, including both key columns, so an insert creates a
        // complete row.
        final ContentValues contentValues = new ContentValues(5);
        contentValues.put(ScoreboardUserRatingEntityTable.USER_I_D_COLUMN, object.getUserID());
        contentValues.put(ScoreboardUserRatingEntityTable.SCOREBOARD_I_D_COLUMN, object.getScoreboardID());
        contentValues.put(ScoreboardUserRatingEntityTable.RANK_COLUMN, object.getRank());
        contentValues.put(ScoreboardUserRatingEntityTable.SCORE_COLUMN, object.getScore());
        contentValues.put(ScoreboardUserRatingEntityTable.DETAILS_URL_COLUMN, object.getDetailsUrl());
        return contentValues;
    }
}
