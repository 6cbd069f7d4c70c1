/*
 * Builds the StorIO delete for a ScoreboardUserRatingEntity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ScoreboardUserRatingEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ScoreboardUserRatingEntity> {

    /**
     * The names here are string literals, so a schema rename must be repeated by hand. A row is
     * removed only when both user id and scoreboard id match.
     */
    @Override
    public DeleteQuery mapToDeleteQuery(ScoreboardUserRatingEntity object) {
        return DeleteQuery.builder()
                .table("scoreboard_user_rating")
                .where("user_id = ? AND user_scoreboard_id = ?")
                .whereArgs(object.getUserID(), object.getScoreboardID())
                .build();
    }
}
