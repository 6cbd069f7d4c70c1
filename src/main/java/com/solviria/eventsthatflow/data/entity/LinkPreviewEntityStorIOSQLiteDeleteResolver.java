/*
 * Builds the StorIO delete query for a link preview. It removes the row of the link preview table
 * whose URL column equals the entity's URL.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

@SuppressWarnings("WeakerAccess")
public class LinkPreviewEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<LinkPreviewEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(LinkPreviewEntity object) {
        // The URL is the table's primary key, so at most one row matches.
        return DeleteQuery.builder()
                .table(LinkPreviewEntityTable.NAME)
                .where(LinkPreviewEntityTable.URL_COLUMN + " = ?")
                .whereArgs(object.getUrl())
                .build();
    }
}
