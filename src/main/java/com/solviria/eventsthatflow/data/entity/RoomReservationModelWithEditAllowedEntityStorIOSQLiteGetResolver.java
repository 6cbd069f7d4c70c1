/*
 * Builds one RoomReservationModelWithEditAllowedEntity from the current cursor row, reading six
 * columns through the constants in RoomReservationModelWithEditAllowedEntityTable. Each column is
 * guarded with isNull, so an SQL NULL becomes a null Long or Boolean instead of 0 or false. The
 * two flag columns are stored as integers and decoded the same way. The resolver keeps no state,
 * and DefaultGetResolver calls mapFromCursor once for each row it reads. Reading through the
 * shared constants keeps this class in step with the put resolver and with createTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RoomReservationModelWithEditAllowedEntityStorIOSQLiteGetResolver
        extends DefaultGetResolver<RoomReservationModelWithEditAllowedEntity> {
    @Override
    public RoomReservationModelWithEditAllowedEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The edit flag is read first because it is the first constructor argument, not because of
        // any column order in the cursor.
        Boolean isAllowedForEdit;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.IS_ALLOWED_FOR_EDIT_COLUMN))) {
            // Only a stored 1 yields true: 0 or any other integer gives false, and NULL gives
            // null.
            isAllowedForEdit = cursor.getInt(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.IS_ALLOWED_FOR_EDIT_COLUMN)) == 1;
        } else {
            isAllowedForEdit = null;
        }
        java.lang.Long _roomReservationUserId;
        // This column and the room id below together form the primary key, so every stored row has
        // both of them set.
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.ROOM_RESERVATION_USER_ID_COLUMN))) {
            _roomReservationUserId = cursor.getLong(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.ROOM_RESERVATION_USER_ID_COLUMN));
        } else {
            _roomReservationUserId = null;
        }
        java.lang.Long _roomId;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.ROOM_ID_COLUMN))) {
            _roomId = cursor.getLong(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.ROOM_ID_COLUMN));
        } else {
            _roomId = null;
        }
        java.lang.Long _userId;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.USER_ID_COLUMN))) {
            _userId = cursor.getLong(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.USER_ID_COLUMN));
        } else {
            _userId = null;
        }
        java.lang.Long _creatorId;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.CREATOR_ID_COLUMN))) {
            _creatorId = cursor.getLong(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.CREATOR_ID_COLUMN));
        } else {
            _creatorId = null;
        }
        Boolean _forCurrentUser;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.FOR_CURRENT_USER_COLUMN))) {
            // The same == 1 rule as the edit flag applies here: a stored 1 gives true, and 0 gives
            // false.
            _forCurrentUser = cursor.getInt(cursor.getColumnIndex(RoomReservationModelWithEditAllowedEntityTable.FOR_CURRENT_USER_COLUMN)) == 1;
        } else {
            _forCurrentUser = null;
        }
        // The constructor takes its arguments by position: edit flag, reservation-user id, room
        // id, user id, creator id, then the current-user flag.
        RoomReservationModelWithEditAllowedEntity roomReservationModelWithEditAllowedEntity = new RoomReservationModelWithEditAllowedEntity(isAllowedForEdit, _roomReservationUserId, _roomId, _userId, _creatorId, _forCurrentUser);
        return roomReservationModelWithEditAllowedEntity;
    }
}
