/*
 * Deletes a RoomReservationUserTeamEntity by matching both columns of the table's composite
 * primary key, so at most one row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomReservationUserTeamEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomReservationUserTeamEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(RoomReservationUserTeamEntity object) {
        // Both values are bound in the order of the two placeholders.
        return DeleteQuery.builder()
                .table(RoomReservationUserTeamEntityTable.NAME)
                .where("room_reservation_id = ? AND value = ?")
                .whereArgs(object.getRoomReservationUserID(),object.getValue())
                .build();
    }
}
