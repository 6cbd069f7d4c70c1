/*
 * Maps a RoomReservationUserTeamEntity to the two-column room_reservation_user_team row for StorIO
 * puts, building the insert, the update and the values from the same pair of fields.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomReservationUserTeamEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomReservationUserTeamEntity> {

    @Override
    public InsertQuery mapToInsertQuery(RoomReservationUserTeamEntity object) {
        return InsertQuery.builder()
                .table(RoomReservationUserTeamEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(RoomReservationUserTeamEntity object) {
        // Matches on both key columns, and the values written are those same two, so putting a
        // pair that exists rewrites it unchanged, while a new pair finds no row and is inserted.
        return UpdateQuery.builder()
                .table(RoomReservationUserTeamEntityTable.NAME)
                .where("room_reservation_id = ? AND value = ?")
                .whereArgs(object.getRoomReservationUserID(),object.getValue())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(RoomReservationUserTeamEntity object) {
        // Capacity 2 matches the two columns put below.
        final ContentValues contentValues = new ContentValues(2);

        contentValues.put("room_reservation_id", object.getRoomReservationUserID());
        contentValues.put("value", object.getValue());

        return contentValues;
    }
}
