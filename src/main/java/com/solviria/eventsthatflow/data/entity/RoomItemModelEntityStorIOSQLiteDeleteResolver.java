/*
 * Builds the delete for one room item: it removes the row of the rooms table whose id column
 * equals the entity's id. The entity's id must therefore match the stored row, or nothing is
 * deleted.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomItemModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomItemModelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(RoomItemModelEntity object) {
        return DeleteQuery.builder()
                .table(RoomItemModelEntityTable.NAME)
                .where(RoomItemModelEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
