/*
 * Builds the query that deletes the single room_reservation_models_with_edit_allowed row whose
 * reservation-user id and room id both match the entity. This pair of columns is the table's
 * composite primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomReservationModelWithEditAllowedEntityStorIOSQLiteDeleteResolver
        extends DefaultDeleteResolver<RoomReservationModelWithEditAllowedEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(RoomReservationModelWithEditAllowedEntity object) {
        return DeleteQuery.builder()
                .table(RoomReservationModelWithEditAllowedEntityTable.NAME)
                .where(RoomReservationModelWithEditAllowedEntityTable.ROOM_RESERVATION_USER_ID_COLUMN + " = ? AND " + RoomReservationModelWithEditAllowedEntityTable.ROOM_ID_COLUMN + " = ?")
                .whereArgs(object.get_roomReservationUserId(), object.get_roomId())
                .build();
    }
}
