/*
 * Saves a creator team entry. The base put resolver looks for a row matching both key columns from
 * mapToUpdateQuery, updates it if present and inserts it otherwise.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomReservationCreatorTeamEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomReservationCreatorTeamEntity> {
    @Override
    public InsertQuery mapToInsertQuery(final RoomReservationCreatorTeamEntity object) {
        return InsertQuery.builder()
                .table(RoomReservationCreatorTeamEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(final RoomReservationCreatorTeamEntity object) {
        // The where clause covers both key columns because neither one alone is unique. Since the
        // update rewrites the same two values it matched on, putting an existing pair leaves the
        // row as it was.
        return UpdateQuery.builder()
                .table(RoomReservationCreatorTeamEntityTable.NAME)
                .where(RoomReservationCreatorTeamEntityTable.ROOM_RESERVATION_USER_I_D_COLUMN + " = ?" + " AND " + RoomReservationCreatorTeamEntityTable.VALUE_COLUMN + " = ?")
                .whereArgs(object.getRoomReservationUserID(), object.getValue())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(final RoomReservationCreatorTeamEntity object) {
        // The table has only the two key columns, so these content values make up the whole row.
        final ContentValues contentValues = new ContentValues(2);
        contentValues.put(RoomReservationCreatorTeamEntityTable.ROOM_RESERVATION_USER_I_D_COLUMN, object.getRoomReservationUserID());
        contentValues.put(RoomReservationCreatorTeamEntityTable.VALUE_COLUMN, object.getValue());
        return contentValues;
    }
}
