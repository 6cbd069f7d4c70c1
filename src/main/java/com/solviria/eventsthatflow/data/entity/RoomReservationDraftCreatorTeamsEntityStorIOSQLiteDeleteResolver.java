/*
 * Builds the delete query for one link row between a draft and a creator team. It matches on both
 * key columns because the table's primary key is the pair of draft id and creator team value.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RoomReservationDraftCreatorTeamsEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomReservationDraftCreatorTeamsEntity> {
    @Override
    @SuppressWarnings("PMD")
    public DeleteQuery mapToDeleteQuery(RoomReservationDraftCreatorTeamsEntity object) {
        return DeleteQuery.builder()
            .table(RoomReservationDraftCreatorTeamsEntityTable.NAME)
            .where(RoomReservationDraftCreatorTeamsEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN + " = ? AND " + RoomReservationDraftCreatorTeamsEntityTable.CREATOR_TEAM_ITEM_VALUE_COLUMN + " = ?")
            .whereArgs(object.getRoomReservationDraftID(), object.getCreatorTeamItemValue())
            .build();
    }
}
