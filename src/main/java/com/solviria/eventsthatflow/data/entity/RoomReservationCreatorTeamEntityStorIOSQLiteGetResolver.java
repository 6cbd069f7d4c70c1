/*
 * Reads one creator team row into an entity that holds the two key columns, each looked up by name
 * through the table constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RoomReservationCreatorTeamEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomReservationCreatorTeamEntity> {

    @Override
    public RoomReservationCreatorTeamEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Each column is checked with isNull before getLong. Without the check, getLong would
        // return a number for NULL, and the entity could not tell a missing value from a stored 0.
        Long roomReservationUserID = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationCreatorTeamEntityTable.ROOM_RESERVATION_USER_I_D_COLUMN)))
            roomReservationUserID = cursor.getLong(cursor.getColumnIndex(RoomReservationCreatorTeamEntityTable.ROOM_RESERVATION_USER_I_D_COLUMN));

        Long value = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationCreatorTeamEntityTable.VALUE_COLUMN)))
            value = cursor.getLong(cursor.getColumnIndex(RoomReservationCreatorTeamEntityTable.VALUE_COLUMN));

        return new RoomReservationCreatorTeamEntity(roomReservationUserID, value);
    }
}
