/*
 * Reads one attachment row into an entity holding its id, file name and URL, each looked up by
 * column name through the table constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RoomReservationAttachmentModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomReservationAttachmentModelEntity> {

    @Override
    public RoomReservationAttachmentModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The id is checked for NULL first, since getLong would return a number for it. File name
        // and URL need no check, because getString already returns null for NULL.
        Long id = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomReservationAttachmentModelEntityTable.ID_COLUMN))) {
            id = cursor.getLong(cursor.getColumnIndex(RoomReservationAttachmentModelEntityTable.ID_COLUMN));
        }
        String fileName = cursor.getString(cursor.getColumnIndex(RoomReservationAttachmentModelEntityTable.FILE_NAME_COLUMN));
        String url = cursor.getString(cursor.getColumnIndex(RoomReservationAttachmentModelEntityTable.URL_COLUMN));
        return new RoomReservationAttachmentModelEntity(id, fileName, url);
    }
}
