/*
 * Saves an attachment entity to room_reservation_attachments. The base put resolver looks up a row
 * by the where clause from mapToUpdateQuery, updates it if found and inserts otherwise. Both paths
 * write the three values from mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomReservationAttachmentModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomReservationAttachmentModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(final RoomReservationAttachmentModelEntity object) {
        return InsertQuery.builder()
                .table(RoomReservationAttachmentModelEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(final RoomReservationAttachmentModelEntity object) {
        // Rows are matched on id alone, so putting an attachment whose id already exists replaces
        // that row's file name and URL.
        return UpdateQuery.builder()
                .table(RoomReservationAttachmentModelEntityTable.NAME)
                .where(RoomReservationAttachmentModelEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(final RoomReservationAttachmentModelEntity object) {
        // The capacity of 3 matches the three columns. The id is included, so an insert keeps the
        // caller's id when one is set.
        final ContentValues contentValues = new ContentValues(3);
        contentValues.put(RoomReservationAttachmentModelEntityTable.ID_COLUMN, object.getId());
        contentValues.put(RoomReservationAttachmentModelEntityTable.FILE_NAME_COLUMN, object.getFileName());
        contentValues.put(RoomReservationAttachmentModelEntityTable.URL_COLUMN, object.getUrl());
        return contentValues;
    }
}
