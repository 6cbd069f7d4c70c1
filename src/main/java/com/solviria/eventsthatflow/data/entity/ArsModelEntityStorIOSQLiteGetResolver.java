/*
 * Rebuilds one ArsModelEntity from the cursor's current row of ars_models and leaves cursor
 * movement to StorIO. Text columns are read with getString, which already yields null for SQL
 * NULL. Each numeric column is checked with isNull first, so a NULL reaches the entity as null
 * instead of 0. The values are then passed to the constructor in the table's column order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ArsModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ArsModelEntity> {

    @Override
    public ArsModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {

        // The cursor must contain every column named here: getColumnIndex returns -1 for an absent
        // column, and reading at index -1 throws instead of yielding null.
        String _id = cursor.getString(cursor.getColumnIndex(ArsModelEntityTable.ID_COLUMN));

        // by_question is stored as an integer and only 1 counts as true; 0, 2 or -1 all give
        // false, and NULL gives null.
        Boolean _byQuestion = null;
        if (!cursor.isNull(cursor.getColumnIndex(ArsModelEntityTable.BY_QUESTION_COLUMN))) {
            _byQuestion = cursor.getInt(cursor.getColumnIndex(ArsModelEntityTable.BY_QUESTION_COLUMN)) == 1;
        }

        Long _closedDate = null;
        if (!cursor.isNull(cursor.getColumnIndex(ArsModelEntityTable.CLOSED_DATE_COLUMN))) {
            _closedDate = cursor.getLong(cursor.getColumnIndex(ArsModelEntityTable.CLOSED_DATE_COLUMN));
        }

        Long _currentQuestionId = null;
        if (!cursor.isNull(cursor.getColumnIndex(ArsModelEntityTable.CURRENT_QUESTION_ID_COLUMN))) {
            _currentQuestionId = cursor.getLong(cursor.getColumnIndex(ArsModelEntityTable.CURRENT_QUESTION_ID_COLUMN));
        }

        Long _eventId = null;
        if (!cursor.isNull(cursor.getColumnIndex(ArsModelEntityTable.EVENT_ID_COLUMN))) {
            _eventId = cursor.getLong(cursor.getColumnIndex(ArsModelEntityTable.EVENT_ID_COLUMN));
        }

        Long _lastSentDate = null;
        if (!cursor.isNull(cursor.getColumnIndex(ArsModelEntityTable.LAST_SENT_DATE_COLUMN))) {
            _lastSentDate = cursor.getLong(cursor.getColumnIndex(ArsModelEntityTable.LAST_SENT_DATE_COLUMN));
        }

        String _name = cursor.getString(cursor.getColumnIndex(ArsModelEntityTable.NAME_COLUMN));

        Long _openedDate = null;
        if (!cursor.isNull(cursor.getColumnIndex(ArsModelEntityTable.OPENED_DATE_COLUMN))) {
            _openedDate = cursor.getLong(cursor.getColumnIndex(ArsModelEntityTable.OPENED_DATE_COLUMN));
        }

        Long _questionSetId = null;
        if (!cursor.isNull(cursor.getColumnIndex(ArsModelEntityTable.QUESTION_SET_ID_COLUMN))) {
            _questionSetId = cursor.getLong(cursor.getColumnIndex(ArsModelEntityTable.QUESTION_SET_ID_COLUMN));
        }

        Long _seminarArsInstanceId = null;
        if (!cursor.isNull(cursor.getColumnIndex(ArsModelEntityTable.SEMINAR_ARS_INSTANCE_ID_COLUMN))) {
            _seminarArsInstanceId = cursor.getLong(cursor.getColumnIndex(ArsModelEntityTable.SEMINAR_ARS_INSTANCE_ID_COLUMN));
        }

        Long _seminarId = null;
        if (!cursor.isNull(cursor.getColumnIndex(ArsModelEntityTable.SEMINAR_ID_COLUMN))) {
            _seminarId = cursor.getLong(cursor.getColumnIndex(ArsModelEntityTable.SEMINAR_ID_COLUMN));
        }

        // Arguments must follow the constructor's parameter order; swapping two of the Long values
        // would still compile but would put each value in the wrong field.
        return new ArsModelEntity(_id, _byQuestion, _closedDate, _currentQuestionId, _eventId, _lastSentDate,
                _name, _openedDate, _questionSetId, _seminarArsInstanceId, _seminarId);
    }

}
