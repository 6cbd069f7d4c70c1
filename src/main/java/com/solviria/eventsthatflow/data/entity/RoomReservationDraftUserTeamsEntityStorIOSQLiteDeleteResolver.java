/*
 * Builds the delete query for one link row between a draft and a user team, matching both columns
 * of the table's composite primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomReservationDraftUserTeamsEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomReservationDraftUserTeamsEntity> {
    @Override
    @SuppressWarnings("PMD")
    public DeleteQuery mapToDeleteQuery(RoomReservationDraftUserTeamsEntity object) {
        return DeleteQuery.builder()
            .table(RoomReservationDraftUserTeamsEntityTable.NAME)
            .where(RoomReservationDraftUserTeamsEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN + " = ? AND " + RoomReservationDraftUserTeamsEntityTable.USER_TEAM_ITEM_VALUE_COLUMN + " = ?")
            .whereArgs(object.getRoomReservationDraftID(), object.getUserTeamItemValue())
            .build();
    }
}
