/*
 * Builds the delete query for a room reservation entity, selecting rows by the entity's
 * reservation user id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomReservationModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomReservationModelEntity> {
    @Override
    @SuppressWarnings("PMD")
    public DeleteQuery mapToDeleteQuery(RoomReservationModelEntity object) {
        return DeleteQuery.builder()
            .table("room_reservations")
            .where("room_reservation_room_reservation_user_id = ?")
            .whereArgs(object.get_roomReservationUserID())
            .build();
    }
}
