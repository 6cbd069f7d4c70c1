/*
 * Reads one room_reservation_user_team row back into a RoomReservationUserTeamEntity for StorIO
 * get operations.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RoomReservationUserTeamEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomReservationUserTeamEntity> {

    @Override
    public RoomReservationUserTeamEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Both columns are checked with isNull, so NULL becomes a null Long instead of 0;
        // arguments follow the constructor's order, id first, then value.
        return new RoomReservationUserTeamEntity(
                cursor.isNull(cursor.getColumnIndex("room_reservation_id")) ? null : cursor.getLong(cursor.getColumnIndex("room_reservation_id")),
                cursor.isNull(cursor.getColumnIndex("value")) ? null : cursor.getLong(cursor.getColumnIndex("value")));
    }
}
