/*
 * Reads one scoreboard_user_rating row into a ScoreboardUserRatingEntity, looking columns up by
 * literal names that must agree with the table's schema.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ScoreboardUserRatingEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ScoreboardUserRatingEntity> {

    @Override
    public ScoreboardUserRatingEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Numeric columns are checked with isNull first, since getLong and getInt cannot return
        // null, so a NULL id, rank or score stays null.
        Long userID = !cursor.isNull(cursor.getColumnIndex("user_id")) ?
                cursor.getLong(cursor.getColumnIndex("user_id")) : null;

        Long scoreboardID = !cursor.isNull(cursor.getColumnIndex("user_scoreboard_id")) ?
                cursor.getLong(cursor.getColumnIndex("user_scoreboard_id")) : null;

        Integer rank = !cursor.isNull(cursor.getColumnIndex("user_rank")) ?
                cursor.getInt(cursor.getColumnIndex("user_rank")) : null;

        Integer score = !cursor.isNull(cursor.getColumnIndex("user_score")) ?
                cursor.getInt(cursor.getColumnIndex("user_score")) : null;

        String detailsUrl = cursor.getString(cursor.getColumnIndex("details_url"));

        // The argument order is user id, scoreboard id, rank, score, details url.
        return new ScoreboardUserRatingEntity(userID, scoreboardID, rank, score, detailsUrl);
    }
}
