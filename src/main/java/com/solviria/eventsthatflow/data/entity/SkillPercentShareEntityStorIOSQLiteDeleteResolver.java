/*
 * Builds the StorIO delete query for a SkillPercentShareEntity, matching the row by its skill id,
 * the table's primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SkillPercentShareEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SkillPercentShareEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(SkillPercentShareEntity skillPercentShareEntity) {
        // The id is bound as an argument rather than spliced into the SQL; an id with no matching
        // row deletes nothing.
        return DeleteQuery.builder()
                .table(SkillPercentShareEntityTable.NAME)
                .where(SkillPercentShareEntityTable.SKILL_ID_COLUMN + " = ?")
                .whereArgs(skillPercentShareEntity.getSkillId())
                .build();
    }
}
