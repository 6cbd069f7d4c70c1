/*
 * Builds the StorIO delete query for a CompanyFeedItemEntity, removing the company_feed_item row
 * whose id column equals the entity's id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanyFeedItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CompanyFeedItemEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompanyFeedItemEntity object) {
        // The id goes in as a bound argument rather than being spliced into the SQL text.
        return DeleteQuery.builder()
                .table(CompanyFeedItemEntityTable.NAME)
                        .where(CompanyFeedItemEntityTable.ID_COLUMN + " = ?")
                        .whereArgs(object.getId())
                .build();
    }
}
