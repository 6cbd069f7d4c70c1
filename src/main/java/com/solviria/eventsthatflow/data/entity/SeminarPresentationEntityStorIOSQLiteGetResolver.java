/*
 * Rebuilds a presentation entity from the cursor's current row, reversing the put resolver's
 * column mapping. Each column is looked up by name, so the column order of the query does not
 * matter.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarPresentationEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarPresentationEntity> {

    @Override
    public SeminarPresentationEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        long seminarPresentationID = cursor.getLong(cursor.getColumnIndex(SeminarPresentationEntityTable.SEMINAR_PRESENTATION_I_D_COLUMN));
        long seminarID = cursor.getLong(cursor.getColumnIndex(SeminarPresentationEntityTable.SEMINAR_I_D_COLUMN));
        String name = cursor.getString(cursor.getColumnIndex(SeminarPresentationEntityTable.NAME_COLUMN));
        long eventID = cursor.getLong(cursor.getColumnIndex(SeminarPresentationEntityTable.EVENT_I_D_COLUMN));
        String eventName = cursor.getString(cursor.getColumnIndex(SeminarPresentationEntityTable.EVENT_NAME_COLUMN));
        // Both dates are checked for NULL before reading, so an unset opened or closed date stays
        // null instead of being read back as a number.
        Long openedDate = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarPresentationEntityTable.OPENED_DATE_COLUMN))) {
            openedDate = cursor.getLong(cursor.getColumnIndex(SeminarPresentationEntityTable.OPENED_DATE_COLUMN));
        }
        Long closedDate = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarPresentationEntityTable.CLOSED_DATE_COLUMN))) {
            closedDate = cursor.getLong(cursor.getColumnIndex(SeminarPresentationEntityTable.CLOSED_DATE_COLUMN));
        }
        String url = cursor.getString(cursor.getColumnIndex(SeminarPresentationEntityTable.PRESENTATION_URL_COLUMN));
        String presentationZipUrl = cursor.getString(cursor.getColumnIndex(SeminarPresentationEntityTable.PRESENTATION_ZIP_URL_COLUMN));
        // The flag is stored as an integer: 1 reads back as true, and 0 or any other number reads
        // back as false.
        boolean supportAskQuestion = cursor.getInt(cursor.getColumnIndex(SeminarPresentationEntityTable.SUPPORT_ASK_QUESTION_COLUMN)) == 1;
        // The argument order must match the entity constructor, and both dates are passed as Long
        // so that a null survives the trip.
        return new SeminarPresentationEntity(seminarPresentationID, seminarID, name, eventID, eventName, openedDate, closedDate, url,
                presentationZipUrl, supportAskQuestion);
    }
}
