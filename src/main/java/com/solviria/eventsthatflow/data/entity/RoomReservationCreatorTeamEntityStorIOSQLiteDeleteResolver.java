/*
 * Deletes one creator team entry by both columns of the composite key. For example, an entity
 * holding the pair 5 and 12 removes only the row where room_reservation_id is 5 and value is 12.
 * Other values for reservation 5 remain.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomReservationCreatorTeamEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomReservationCreatorTeamEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(RoomReservationCreatorTeamEntity object) {
        return DeleteQuery.builder()
                .table(RoomReservationCreatorTeamEntityTable.NAME)
                .where(RoomReservationCreatorTeamEntityTable.ROOM_RESERVATION_USER_I_D_COLUMN + " = ?" + " AND " + RoomReservationCreatorTeamEntityTable.VALUE_COLUMN + " = ?")
                .whereArgs(object.getRoomReservationUserID(), object.getValue())
                .build();
    }
}
