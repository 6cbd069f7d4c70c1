/*
 * Builds the query that deletes the one note row whose generated_id equals the entity's generated
 * id. This is the local primary key, not the note id column.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomReservationNoteModelEntityStorIOSQLiteDeleteResolver
        extends DefaultDeleteResolver<RoomReservationNoteModelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(RoomReservationNoteModelEntity object) {
        return DeleteQuery.builder()
                .table(RoomReservationNoteModelEntityTable.NAME)
                .where(RoomReservationNoteModelEntityTable.GENERATED_ID_COLUMN + " = ?")
                .whereArgs(object.getGeneratedId())
                .build();
    }
}
