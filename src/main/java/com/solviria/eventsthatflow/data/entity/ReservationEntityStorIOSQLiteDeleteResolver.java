/*
 * Deletes every row in the reservation table whose reservation_room_reservation_user_id equals the
 * entity's room reservation user ID. If several rows share that value, one delete removes all of
 * them.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ReservationEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ReservationEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(ReservationEntity object) {
        return DeleteQuery.builder()
                .table("reservation")
                .where("reservation_room_reservation_user_id = ?")
                .whereArgs(object.getRoomReservationUserID())
                .build();
    }
}
