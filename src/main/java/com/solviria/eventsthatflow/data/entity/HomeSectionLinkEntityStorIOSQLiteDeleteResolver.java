/*
 * Builds the DeleteQuery that removes a HomeSectionLinkEntity: the row in home_section_links whose
 * id column equals the entity's id, bound to the ? placeholder rather than spliced into the SQL.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class HomeSectionLinkEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<HomeSectionLinkEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteQuery mapToDeleteQuery(HomeSectionLinkEntity object) {
        return DeleteQuery.builder()
                .table(HomeSectionLinkEntityTable.NAME)
                .where(HomeSectionLinkEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
