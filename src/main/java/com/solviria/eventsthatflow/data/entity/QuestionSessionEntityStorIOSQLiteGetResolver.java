/*
 * Converts the question_session row at the cursor's current position into a QuestionSessionEntity.
 * Numeric and boolean columns are tested with isNull before they are read, so a SQL NULL reaches
 * the entity as null instead of 0 or false. The two text columns are read with getString directly.
 * Columns are found by name, so the query must include each of them.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class QuestionSessionEntityStorIOSQLiteGetResolver extends DefaultGetResolver<QuestionSessionEntity> {

    @Override
    public QuestionSessionEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The id is the table's INTEGER PRIMARY KEY and is read as a long.
        Long id = null;
        if (!cursor.isNull(cursor.getColumnIndex(QuestionSessionEntityTable.ID_COLUMN)))
            id = cursor.getLong(cursor.getColumnIndex(QuestionSessionEntityTable.ID_COLUMN));

        Integer attempts = null;
        if (!cursor.isNull(cursor.getColumnIndex(QuestionSessionEntityTable.ATTEMPTS_COLUMN)))
            attempts = cursor.getInt(cursor.getColumnIndex(QuestionSessionEntityTable.ATTEMPTS_COLUMN));

        // The value is read as a long to match the column's Long mapping. A stored 90 gives 90L
        // seconds, with no unit conversion here.
        Long sessionTimeLeftSeconds = null;
        if (!cursor.isNull(cursor.getColumnIndex(QuestionSessionEntityTable.SESSION_TIME_LEFT_SECONDS_COLUMN)))
            sessionTimeLeftSeconds = cursor.getLong(cursor.getColumnIndex(QuestionSessionEntityTable.SESSION_TIME_LEFT_SECONDS_COLUMN));

        // Only a stored 1 becomes true, while 0 or any other integer becomes false.
        Boolean signaturePresent = null;
        if (!cursor.isNull(cursor.getColumnIndex(QuestionSessionEntityTable.SIGNATURE_PRESENT_COLUMN)))
            signaturePresent = cursor.getInt(cursor.getColumnIndex(QuestionSessionEntityTable.SIGNATURE_PRESENT_COLUMN)) == 1;

        String assessmentStartingScreen = cursor.getString(cursor.getColumnIndex(QuestionSessionEntityTable.ASSESSMENT_STARTING_SCREEN_COLUMN));

        String assessmentStartingScreenMessage = cursor.getString(cursor.getColumnIndex(QuestionSessionEntityTable.ASSESSMENT_STARTING_SCREEN_MESSAGE_COLUMN));

        return new QuestionSessionEntity(
                id,
                attempts,
                sessionTimeLeftSeconds,
                signaturePresent,
                assessmentStartingScreen,
                assessmentStartingScreenMessage
        );
    }
}
