/*
 * Builds one RoomReservationNoteModelEntity from the current cursor row of
 * room_reservations_notes, using the column constants in RoomReservationNoteModelEntityTable. The
 * nullable numeric columns and the is-customer flag are each guarded with isNull, so an SQL NULL
 * stays null in the entity. The reservation id is read as a primitive long. The two text columns
 * are read directly. DefaultGetResolver calls mapFromCursor for each row, and the resolver keeps
 * no state.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RoomReservationNoteModelEntityStorIOSQLiteGetResolver
        extends DefaultGetResolver<RoomReservationNoteModelEntity> {
    @Override
    public RoomReservationNoteModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long generatedId;
        // generated_id is the table's INTEGER PRIMARY KEY, so a row read from the table always has
        // a value here; the guard still keeps the type as a nullable Long.
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.GENERATED_ID_COLUMN))) {
            generatedId = cursor.getLong(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.GENERATED_ID_COLUMN));
        } else {
            generatedId = null;
        }
        Long roomReservationNoteId;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.ROOM_RESERVATION_NOTE_ID_COLUMN))) {
            roomReservationNoteId = cursor.getLong(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.ROOM_RESERVATION_NOTE_ID_COLUMN));
        } else {
            roomReservationNoteId = null;
        }
        // This column is read as a primitive long with no isNull guard, so it is expected to hold
        // a value in every row.
        long roomReservationUserId = cursor.getLong(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.ROOM_RESERVATION_USER_ID_COLUMN));
        // getString gives null for a NULL column, so the note and note type columns need no
        // separate guard.
        String note = cursor.getString(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.NOTE_COLUMN));
        String noteType = cursor.getString(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.NOTE_TYPE_COLUMN));
        Long lastModifiedUserId;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.LAST_MODIFIED_USER_ID_COLUMN))) {
            lastModifiedUserId = cursor.getLong(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.LAST_MODIFIED_USER_ID_COLUMN));
        } else {
            lastModifiedUserId = null;
        }
        Long createdByDateTime;
        // The two time columns are stored as INTEGER and read as Long; their unit is not decided
        // here.
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.CREATED_BY_DATE_TIME_COLUMN))) {
            createdByDateTime = cursor.getLong(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.CREATED_BY_DATE_TIME_COLUMN));
        } else {
            createdByDateTime = null;
        }
        Long lastModifiedByDateTime;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.LAST_MODIFIED_BY_DATE_TIME_COLUMN))) {
            lastModifiedByDateTime = cursor.getLong(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.LAST_MODIFIED_BY_DATE_TIME_COLUMN));
        } else {
            lastModifiedByDateTime = null;
        }
        Boolean isCustomer;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.IS_CUSTOMER_COLUMN))) {
            // Only a stored 1 gives true: 0 gives false, and NULL gives null.
            isCustomer = cursor.getInt(cursor.getColumnIndex(RoomReservationNoteModelEntityTable.IS_CUSTOMER_COLUMN)) == 1;
        } else {
            isCustomer = null;
        }
        // The constructor takes its arguments by position, in this order: generated id, note id,
        // reservation id, note, type, last modifier, the two times, and the customer flag.
        RoomReservationNoteModelEntity roomReservationNoteModelEntity = new RoomReservationNoteModelEntity(generatedId, roomReservationNoteId, roomReservationUserId, note, noteType, lastModifiedUserId, createdByDateTime, lastModifiedByDateTime, isCustomer);
        return roomReservationNoteModelEntity;
    }
}
