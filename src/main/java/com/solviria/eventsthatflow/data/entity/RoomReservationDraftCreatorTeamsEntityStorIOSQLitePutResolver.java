/*
 * Supplies StorIO with the insert, update and content-value mappings for saving a
 * draft-to-creator-team link. StorIO's DefaultPutResolver uses the update query's where clause to
 * decide whether the row already exists. It then runs either the update or the insert, and both
 * write the values from mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomReservationDraftCreatorTeamsEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomReservationDraftCreatorTeamsEntity> {
    @Override
    @SuppressWarnings("PMD")
    public InsertQuery mapToInsertQuery(RoomReservationDraftCreatorTeamsEntity object) {
        return InsertQuery.builder()
            .table(RoomReservationDraftCreatorTeamsEntityTable.NAME)
            .build();
    }

    @Override
    @SuppressWarnings("PMD")
    public UpdateQuery mapToUpdateQuery(RoomReservationDraftCreatorTeamsEntity object) {
        return UpdateQuery.builder()
            .table(RoomReservationDraftCreatorTeamsEntityTable.NAME)
            .where(RoomReservationDraftCreatorTeamsEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN + " = ? AND " + RoomReservationDraftCreatorTeamsEntityTable.CREATOR_TEAM_ITEM_VALUE_COLUMN + " = ?")
            .whereArgs(object.getRoomReservationDraftID(), object.getCreatorTeamItemValue())
            .build();
    }

    @Override
    @SuppressWarnings("PMD")
    public ContentValues mapToContentValues(RoomReservationDraftCreatorTeamsEntity object) {
        // Capacity 2 matches the two columns put below. A null getter result is stored as SQL
        // NULL.
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(RoomReservationDraftCreatorTeamsEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN, object.getRoomReservationDraftID());
        contentValues.put(RoomReservationDraftCreatorTeamsEntityTable.CREATOR_TEAM_ITEM_VALUE_COLUMN, object.getCreatorTeamItemValue());
        return contentValues;
    }
}
