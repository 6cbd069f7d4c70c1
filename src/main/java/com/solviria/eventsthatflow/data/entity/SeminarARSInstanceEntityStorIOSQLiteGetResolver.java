/*
 * Rebuilds a SeminarARSInstanceEntity from one SEMINAR_ARS cursor row, reading nine columns by
 * name. Each numeric column follows the same pattern: look up the index, keep null when the column
 * is NULL, and otherwise read a long. The flag column is stored as an integer and converted back
 * to a Boolean, which matches how the put resolver writes it.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarARSInstanceEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarARSInstanceEntity> {
    @Override
    public SeminarARSInstanceEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The instance, event, question set and seminar IDs and the three date columns are boxed
        // Longs, so a NULL column reaches the entity as null rather than as a number.
        Long _SeminarARSInstanceEntity__seminarARSInstanceID = null;
        final int _columnIndexOfId = cursor.getColumnIndex(SeminarARSInstanceEntityTable.SEMINAR_A_R_S_INSTANCE_I_D_COLUMN);
        if (!cursor.isNull(_columnIndexOfId)) {
            _SeminarARSInstanceEntity__seminarARSInstanceID = cursor.getLong(_columnIndexOfId);
        }
        // The name needs no null check, since a NULL text column already comes back as a null
        // String.
        String _SeminarARSInstanceEntity__name = cursor.getString(cursor.getColumnIndex(SeminarARSInstanceEntityTable.NAME_COLUMN));
        Long _SeminarARSInstanceEntity__eventID = null;
        final int _columnIndexOfEventID = cursor.getColumnIndex(SeminarARSInstanceEntityTable.EVENT_I_D_COLUMN);
        if (!cursor.isNull(_columnIndexOfEventID)) {
            _SeminarARSInstanceEntity__eventID = cursor.getLong(_columnIndexOfEventID);
        }
        Long _SeminarARSInstanceEntity__questionSetID = null;
        final int _columnIndexOfQuestionSetID = cursor.getColumnIndex(SeminarARSInstanceEntityTable.QUESTION_SET_I_D_COLUMN);
        if (!cursor.isNull(_columnIndexOfQuestionSetID)) {
            _SeminarARSInstanceEntity__questionSetID = cursor.getLong(_columnIndexOfQuestionSetID);
        }
        // Date columns are read as raw longs with no unit conversion, so whatever value the put
        // resolver stored comes back unchanged.
        Long _SeminarARSInstanceEntity__openedDate = null;
        final int _columnIndexOfOpenedDate = cursor.getColumnIndex(SeminarARSInstanceEntityTable.OPENED_DATE_COLUMN);
        if (!cursor.isNull(_columnIndexOfOpenedDate)) {
            _SeminarARSInstanceEntity__openedDate = cursor.getLong(_columnIndexOfOpenedDate);
        }
        Long _SeminarARSInstanceEntity__lastSentDate = null;
        final int _columnIndexOfLastSentDate = cursor.getColumnIndex(SeminarARSInstanceEntityTable.LAST_SENT_DATE_COLUMN);
        if (!cursor.isNull(_columnIndexOfLastSentDate)) {
            _SeminarARSInstanceEntity__lastSentDate = cursor.getLong(_columnIndexOfLastSentDate);
        }
        Long _SeminarARSInstanceEntity__seminarID = null;
        final int _columnIndexOfSeminarID = cursor.getColumnIndex(SeminarARSInstanceEntityTable.SEMINAR_I_D_COLUMN);
        if (!cursor.isNull(_columnIndexOfSeminarID)) {
            _SeminarARSInstanceEntity__seminarID = cursor.getLong(_columnIndexOfSeminarID);
        }
        Long _SeminarARSInstanceEntity__closedDate = null;
        final int _columnIndexOfClosedDate = cursor.getColumnIndex(SeminarARSInstanceEntityTable.CLOSED_DATE_COLUMN);
        if (!cursor.isNull(_columnIndexOfClosedDate)) {
            _SeminarARSInstanceEntity__closedDate = cursor.getLong(_columnIndexOfClosedDate);
        }
        Boolean _SeminarARSInstanceEntity__byQuestion = null;
        final int _columnIndexOfByQuestion = cursor.getColumnIndex(SeminarARSInstanceEntityTable.BY_QUESTION_COLUMN);
        // Only a stored 1 yields true; 0, or any other integer such as 2, yields false, while NULL
        // leaves the flag null.
        if (!cursor.isNull(_columnIndexOfByQuestion)) {
            _SeminarARSInstanceEntity__byQuestion = cursor.getInt(_columnIndexOfByQuestion) == 1;
        }

        // Argument order must match the entity constructor: instance ID, name, event ID, question
        // set ID, opened date, last sent date, seminar ID, closed date, flag. Swapping two Long
        // arguments would still compile but would put the values in the wrong fields.
        return new SeminarARSInstanceEntity(_SeminarARSInstanceEntity__seminarARSInstanceID,
                _SeminarARSInstanceEntity__name,
                _SeminarARSInstanceEntity__eventID,
                _SeminarARSInstanceEntity__questionSetID,
                _SeminarARSInstanceEntity__openedDate,
                _SeminarARSInstanceEntity__lastSentDate,
                _SeminarARSInstanceEntity__seminarID,
                _SeminarARSInstanceEntity__closedDate,
                _SeminarARSInstanceEntity__byQuestion);
    }
}
