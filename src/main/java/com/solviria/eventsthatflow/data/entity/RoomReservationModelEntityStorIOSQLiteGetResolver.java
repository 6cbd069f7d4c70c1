/*
 * Builds one RoomReservationModelEntity from the current cursor row of the room_reservations table
 * by reading five columns by their literal names. Each column is checked with isNull before it is
 * read, so an SQL NULL becomes a Java null rather than a default number or false. The resolver
 * keeps no state between calls. The inherited DefaultGetResolver runs the query and hands each row
 * to mapFromCursor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RoomReservationModelEntityStorIOSQLiteGetResolver
        extends DefaultGetResolver<RoomReservationModelEntity> {
    @Override
    public RoomReservationModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        java.lang.Long _roomReservationUserID;
        // The isNull guard comes before getLong because a NULL would otherwise read back as a
        // plain number, and the entity could not tell it from a real id.
        if (!cursor.isNull(cursor.getColumnIndex("room_reservation_room_reservation_user_id"))) {
            _roomReservationUserID = cursor.getLong(cursor.getColumnIndex("room_reservation_room_reservation_user_id"));
        } else {
            _roomReservationUserID = null;
        }
        java.lang.Long _roomID;
        if (!cursor.isNull(cursor.getColumnIndex("room_reservation_room_id"))) {
            _roomID = cursor.getLong(cursor.getColumnIndex("room_reservation_room_id"));
        } else {
            _roomID = null;
        }
        java.lang.Long _userID;
        if (!cursor.isNull(cursor.getColumnIndex("room_reservation_user_id"))) {
            _userID = cursor.getLong(cursor.getColumnIndex("room_reservation_user_id"));
        } else {
            _userID = null;
        }
        java.lang.Long _creatorID;
        if (!cursor.isNull(cursor.getColumnIndex("room_reservation_creator_id"))) {
            _creatorID = cursor.getLong(cursor.getColumnIndex("room_reservation_creator_id"));
        } else {
            _creatorID = null;
        }
        Boolean forCurrentUser;
        // The flag is stored as an INTEGER, and only exactly 1 counts as true: a stored 1 gives
        // true, while 0 or 2 both give false, and NULL gives null.
        if (!cursor.isNull(cursor.getColumnIndex("room_reservations_for_current_user"))) {
            forCurrentUser = cursor.getInt(cursor.getColumnIndex("room_reservations_for_current_user")) == 1;
        } else {
            forCurrentUser = null;
        }
        // Arguments are passed by position, so this order must match the entity constructor:
        // reservation-user id, room id, user id, creator id, flag.
        RoomReservationModelEntity roomReservationModelEntity = new RoomReservationModelEntity(_roomReservationUserID, _roomID, _userID, _creatorID, forCurrentUser);
        return roomReservationModelEntity;
    }
}
