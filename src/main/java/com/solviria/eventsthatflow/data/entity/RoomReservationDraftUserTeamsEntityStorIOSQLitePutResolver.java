/*
 * Supplies StorIO with the insert, update and content-value mappings for saving a
 * draft-to-user-team link. DefaultPutResolver checks for an existing row using the update query's
 * where clause, then updates or inserts with the values from mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomReservationDraftUserTeamsEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomReservationDraftUserTeamsEntity> {
    @Override
    @SuppressWarnings("PMD")
    public InsertQuery mapToInsertQuery(RoomReservationDraftUserTeamsEntity object) {
        return InsertQuery.builder()
            .table(RoomReservationDraftUserTeamsEntityTable.NAME)
            .build();
    }

    @Override
    @SuppressWarnings("PMD")
    public UpdateQuery mapToUpdateQuery(RoomReservationDraftUserTeamsEntity object) {
        return UpdateQuery.builder()
            .table(RoomReservationDraftUserTeamsEntityTable.NAME)
            .where(RoomReservationDraftUserTeamsEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN + " = ? AND " + RoomReservationDraftUserTeamsEntityTable.USER_TEAM_ITEM_VALUE_COLUMN + " = ?")
            .whereArgs(object.getRoomReservationDraftID(), object.getUserTeamItemValue())
            .build();
    }

    @Override
    @SuppressWarnings("PMD")
    public ContentValues mapToContentValues(RoomReservationDraftUserTeamsEntity object) {
        // Capacity 2 equals the two columns written below, and a null value is stored as SQL NULL.
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(RoomReservationDraftUserTeamsEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN, object.getRoomReservationDraftID());
        contentValues.put(RoomReservationDraftUserTeamsEntityTable.USER_TEAM_ITEM_VALUE_COLUMN, object.getUserTeamItemValue());
        return contentValues;
    }
}
