/*
 * Builds the delete for a ScoreboardUsersEntity, removing the scoreboard_users row whose ID column
 * equals the entity's ID; because that column is the primary key, at most one row matches.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ScoreboardUsersEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ScoreboardUsersEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(ScoreboardUsersEntity object) {
        return DeleteQuery.builder().table(ScoreboardUsersEntityTable.NAME)
                .where(ScoreboardUsersEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
