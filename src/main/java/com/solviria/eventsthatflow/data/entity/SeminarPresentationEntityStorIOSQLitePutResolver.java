/*
 * Maps a presentation entity onto seminar_presentations for StorIO's put. It supplies an insert
 * into the table, an update keyed on the presentation id, and the ten column values used by both.
 * DefaultPutResolver picks update when a row with that id exists and insert otherwise, so one put
 * call either creates or refreshes the row.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarPresentationEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarPresentationEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarPresentationEntity object) {
        return InsertQuery.builder()
                .table(SeminarPresentationEntityTable.NAME)
                .build();
    }

    /**
     * The where clause is on the primary key, so an update changes at most that one row.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(SeminarPresentationEntity object) {
        return UpdateQuery.builder()
                .table(SeminarPresentationEntityTable.NAME)
                .where(SeminarPresentationEntityTable.SEMINAR_PRESENTATION_I_D_COLUMN + " = ?")
                .whereArgs(object.getSeminarPresentationID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarPresentationEntity object) {
        ContentValues contentValues = new ContentValues(10);
        contentValues.put(SeminarPresentationEntityTable.SEMINAR_PRESENTATION_I_D_COLUMN, object.getSeminarPresentationID());
        contentValues.put(SeminarPresentationEntityTable.SEMINAR_I_D_COLUMN, object.getSeminarID());
        contentValues.put(SeminarPresentationEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(SeminarPresentationEntityTable.EVENT_I_D_COLUMN, object.getEventID());
        contentValues.put(SeminarPresentationEntityTable.EVENT_NAME_COLUMN, object.getEventName());
        // If a date is null, ContentValues stores SQL NULL, which the get resolver turns back into
        // a null date.
        contentValues.put(SeminarPresentationEntityTable.OPENED_DATE_COLUMN, object.getOpenedDate());
        contentValues.put(SeminarPresentationEntityTable.CLOSED_DATE_COLUMN, object.getClosedDate());
        contentValues.put(SeminarPresentationEntityTable.PRESENTATION_URL_COLUMN, object.getPresentationUrl());
        contentValues.put(SeminarPresentationEntityTable.PRESENTATION_ZIP_URL_COLUMN, object.getPresentationZipUrl());
        // The boolean is stored as 1 or 0, which matches the get resolver's check for 1.
        contentValues.put(SeminarPresentationEntityTable.SUPPORT_ASK_QUESTION_COLUMN, object.getSupportAskQuestion());

        return contentValues;
    }
}
