/*
 * Maps a RoomReservationNoteModelEntity onto room_reservations_notes for StorIO's
 * DefaultPutResolver. Updates are keyed on the local generated_id. The same nine column values
 * serve both the insert and the update, and the base class decides which of the two runs.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomReservationNoteModelEntityStorIOSQLitePutResolver
        extends DefaultPutResolver<RoomReservationNoteModelEntity> {
    @Override
    public InsertQuery mapToInsertQuery(RoomReservationNoteModelEntity object) {
        // No columns are listed; the insert writes the values from mapToContentValues.
        return InsertQuery.builder()
                .table(RoomReservationNoteModelEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(RoomReservationNoteModelEntity object) {
        // Matching on generated_id, not on the note id, means that several rows with the same note
        // id are still told apart.
        return UpdateQuery.builder()
                .table(RoomReservationNoteModelEntityTable.NAME)
                .where(RoomReservationNoteModelEntityTable.GENERATED_ID_COLUMN + " = ?")
                .whereArgs(object.getGeneratedId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(RoomReservationNoteModelEntity object) {
        // The initial capacity of 9 equals the number of columns put below.
        ContentValues contentValues = new ContentValues(9);
        // generatedId is put even when it is null. Because the column is INTEGER PRIMARY KEY, an
        // insert with NULL lets SQLite assign the next rowid, for example 5 when the highest
        // existing id is 4.
        contentValues.put(RoomReservationNoteModelEntityTable.GENERATED_ID_COLUMN, object.getGeneratedId());
        contentValues.put(RoomReservationNoteModelEntityTable.ROOM_RESERVATION_NOTE_ID_COLUMN, object.getRoomReservationNoteId());
        contentValues.put(RoomReservationNoteModelEntityTable.ROOM_RESERVATION_USER_ID_COLUMN, object.getRoomReservationUserId());
        contentValues.put(RoomReservationNoteModelEntityTable.NOTE_COLUMN, object.getNote());
        contentValues.put(RoomReservationNoteModelEntityTable.NOTE_TYPE_COLUMN, object.getNoteType());
        contentValues.put(RoomReservationNoteModelEntityTable.LAST_MODIFIED_USER_ID_COLUMN, object.getLastModifiedUserId());
        contentValues.put(RoomReservationNoteModelEntityTable.CREATED_BY_DATE_TIME_COLUMN, object.getCreatedByDateTime());
        contentValues.put(RoomReservationNoteModelEntityTable.LAST_MODIFIED_BY_DATE_TIME_COLUMN, object.getLastModifiedByDateTime());
        // The Boolean is bound as 1 or 0, which matches the get resolver's == 1 test; null is
        // stored as NULL.
        contentValues.put(RoomReservationNoteModelEntityTable.IS_CUSTOMER_COLUMN, object.isCustomer());
        return contentValues;
    }
}
