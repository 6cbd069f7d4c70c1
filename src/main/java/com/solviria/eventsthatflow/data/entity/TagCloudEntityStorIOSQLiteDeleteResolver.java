/*
 * Builds the StorIO delete query for a TagCloudEntity by matching its id against the table's
 * primary key column.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class TagCloudEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<TagCloudEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(TagCloudEntity tagCloudEntity) {
        // The id goes in as a bound argument; an id with no stored row deletes nothing.
        return DeleteQuery.builder()
                .table(TagCloudEntityTable.NAME)
                .where(TagCloudEntityTable.ID_COLUMN + " = ?")
                .whereArgs(tagCloudEntity.getId())
                .build();
    }
}
