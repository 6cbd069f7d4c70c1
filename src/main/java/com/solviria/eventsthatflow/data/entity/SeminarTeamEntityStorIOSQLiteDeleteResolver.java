/*
 * Deletes the seminar_team row whose team_id primary key equals the entity's team id. The id is
 * passed as a bound argument, so at most one row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarTeamEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarTeamEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(SeminarTeamEntity object) {
        return DeleteQuery.builder()
                .table(SeminarTeamEntityTable.NAME)
                .where(SeminarTeamEntityTable.TEAM_ID_COLUMN + " = ?")
                .whereArgs(object.getTeamId())
                .build();
    }
}
