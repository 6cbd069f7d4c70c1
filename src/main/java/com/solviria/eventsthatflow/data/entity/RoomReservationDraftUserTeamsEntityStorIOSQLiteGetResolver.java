/*
 * Turns one cursor row of the draft-to-user-team table into an entity, reading both integer
 * columns as nullable Longs.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RoomReservationDraftUserTeamsEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomReservationDraftUserTeamsEntity> {
    @Override
    @SuppressWarnings("PMD")
    public RoomReservationDraftUserTeamsEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long roomReservationDraftID = null;
        // getLong would return 0 for a SQL NULL. The check keeps a missing value as null, and it
        // is repeated for the team value below.
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftUserTeamsEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN))) {
            roomReservationDraftID = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftUserTeamsEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN));
        }

        Long userTeamItemValue = null;
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftUserTeamsEntityTable.USER_TEAM_ITEM_VALUE_COLUMN))) {
            userTeamItemValue = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftUserTeamsEntityTable.USER_TEAM_ITEM_VALUE_COLUMN));
        }

        return new RoomReservationDraftUserTeamsEntity(
                roomReservationDraftID,
                userTeamItemValue
        );
    }
}
