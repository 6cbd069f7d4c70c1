/*
 * Builds the delete statement StorIO runs for a room entity, removing the rooms_with_reservation
 * row whose room id equals the entity's room id; because that column is the primary key, at most
 * one row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomWithReservationModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomWithReservationModelEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteQuery mapToDeleteQuery(RoomWithReservationModelEntity object) {
        return DeleteQuery.builder()
            .table(RoomWithReservationModelEntityTable.NAME)
            .where(RoomWithReservationModelEntityTable.ROOM_ID_COLUMN + " = ?")
            .whereArgs(object.getRoomId())
            .build();
    }
}
