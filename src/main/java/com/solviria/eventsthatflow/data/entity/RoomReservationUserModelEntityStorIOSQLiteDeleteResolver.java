/*
 * Builds the query that deletes the room_reservation_users row matching the entity's
 * reservation-user id. The table name and key column are written as literal strings, so any rename
 * of that table must also be made here.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomReservationUserModelEntityStorIOSQLiteDeleteResolver
        extends DefaultDeleteResolver<RoomReservationUserModelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(RoomReservationUserModelEntity object) {
        return DeleteQuery.builder()
                .table("room_reservation_users")
                .where("room_reservation_user_model_room_reservation_user_id = ?")
                .whereArgs(object.getRoomReservationUserId())
                .build();
    }
}
