/*
 * Builds the DeleteQuery that removes a HomeSectionUserEntity: the home_section_users row whose
 * user id column matches the entity's user id, passed as the bound argument for the ? placeholder.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class HomeSectionUserEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<HomeSectionUserEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteQuery mapToDeleteQuery(HomeSectionUserEntity object) {
        return DeleteQuery.builder()
                .table(HomeSectionUserEntityTable.NAME)
                .where(HomeSectionUserEntityTable.USER_ID_COLUMN + " = ?")
                .whereArgs(object.getUserId())
                .build();
    }
}
