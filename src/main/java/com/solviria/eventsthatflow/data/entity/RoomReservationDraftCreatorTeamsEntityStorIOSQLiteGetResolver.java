/*
 * Turns one cursor row of the draft-to-creator-team table into an entity, reading each of its two
 * integer columns as a nullable Long.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RoomReservationDraftCreatorTeamsEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomReservationDraftCreatorTeamsEntity> {
    @Override
    @SuppressWarnings("PMD")
    public RoomReservationDraftCreatorTeamsEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long roomReservationDraftID = null;
        // Cursor.getLong returns 0 for a SQL NULL, so this check keeps a missing draft id as null
        // instead of 0. The column must be in the cursor, or getColumnIndex gives -1.
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftCreatorTeamsEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN))) {
            roomReservationDraftID = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftCreatorTeamsEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN));
        }

        Long creatorTeamItemValue = null;
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftCreatorTeamsEntityTable.CREATOR_TEAM_ITEM_VALUE_COLUMN))) {
            creatorTeamItemValue = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftCreatorTeamsEntityTable.CREATOR_TEAM_ITEM_VALUE_COLUMN));
        }

        return new RoomReservationDraftCreatorTeamsEntity(
                roomReservationDraftID,
                creatorTeamItemValue
        );
    }
}
