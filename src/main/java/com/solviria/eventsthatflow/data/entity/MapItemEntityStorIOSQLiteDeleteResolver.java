/*
 * Builds the StorIO delete query for a map item. It removes the row whose map id, the table's
 * integer primary key, equals the entity's id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class MapItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<MapItemEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(MapItemEntity object) {
        return DeleteQuery.builder()
                .table(MapItemEntityTable.NAME)
                .where(MapItemEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
