/*
 * Builds the delete for a SeminarUserTeamRelationEntity. It removes the user_team_relation row
 * whose id column equals the entity's id. That column is the integer primary key, so at most one
 * row goes.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarUserTeamRelationEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarUserTeamRelationEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(SeminarUserTeamRelationEntity object) {
        return DeleteQuery.builder()
                .table(SeminarUserTeamRelationEntityTable.NAME)
                .where(SeminarUserTeamRelationEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
