/*
 * Builds the delete query for a single draft row, keyed by its draft id, which is the INTEGER
 * PRIMARY KEY of the draft table.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomReservationDraftModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomReservationDraftModelEntity> {
    @Override
    @SuppressWarnings("PMD")
    public DeleteQuery mapToDeleteQuery(RoomReservationDraftModelEntity object) {
        return DeleteQuery.builder()
            .table(RoomReservationDraftModelEntityTable.NAME)
            .where(RoomReservationDraftModelEntityTable.ROOM_RESERVATION_DRAFT_ID_COLUMN + " = ?")
            .whereArgs(object.getRoomReservationDraftId())
            .build();
    }
}
