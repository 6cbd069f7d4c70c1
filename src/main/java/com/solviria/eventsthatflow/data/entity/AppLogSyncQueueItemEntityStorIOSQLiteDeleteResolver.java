/*
 * Builds the delete for one queue item: a where clause on the table's id column bound to the
 * item's id, so only that row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

/**
 * Deletes a queue item by its id.
 */
public class AppLogSyncQueueItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<AppLogSyncQueueItemEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(AppLogSyncQueueItemEntity object) {
        // Table and column names come from AppLogSyncQueueItemEntityTable constants rather than
        // literals.
        return DeleteQuery.builder()
                .table(AppLogSyncQueueItemEntityTable.NAME)
                .where(AppLogSyncQueueItemEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
