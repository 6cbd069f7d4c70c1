/*
 * Deletes the single home_sections row whose home_section_id equals the entity's id. When no row
 * has that id, nothing is deleted.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class HomeSectionEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<HomeSectionEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(HomeSectionEntity object) {
        return DeleteQuery.builder()
                .table(HomeSectionEntityTable.NAME)
                .where(HomeSectionEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
