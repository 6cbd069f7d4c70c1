/*
 * Deletes the scoreboard_info row whose scoreboard_id equals the entity's id. The table and column
 * names are inline literals rather than constants, so they must be kept in step with the literals
 * in the get resolver by hand.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ScoreboardInfoEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ScoreboardInfoEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteQuery mapToDeleteQuery(ScoreboardInfoEntity object) {
        return DeleteQuery.builder()
            .table("scoreboard_info")
            .where("scoreboard_id = ?")
            .whereArgs(object.getId())
            .build();
    }
}
