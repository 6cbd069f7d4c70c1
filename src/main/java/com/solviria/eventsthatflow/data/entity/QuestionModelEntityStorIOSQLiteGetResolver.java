/*
 * Reads the ars_question_models row at the cursor's current position into a QuestionModelEntity,
 * looking each column up by name. Text columns come straight from getString, which gives null for
 * a SQL NULL. lockResponses and questionId are checked with isNull first, so absent values stay
 * null.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class QuestionModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<QuestionModelEntity> {

    @Override
    public QuestionModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex(QuestionModelEntityTable.ID_COLUMN));

        String arsId = cursor.getString(cursor.getColumnIndex(QuestionModelEntityTable.ARS_ID_COLUMN));

        // The value is stored as INTEGER, and only a stored 1 becomes true, while 0 or any other
        // number becomes false.
        Boolean lockResponses = null;
        if (!cursor.isNull(cursor.getColumnIndex(QuestionModelEntityTable.LOCK_RESPONSES_COLUMN)))
            lockResponses = cursor.getInt(cursor.getColumnIndex(QuestionModelEntityTable.LOCK_RESPONSES_COLUMN)) == 1;

        Long questionId = null;
        if (!cursor.isNull(cursor.getColumnIndex(QuestionModelEntityTable.QUESTION_ID_COLUMN)))
            questionId = cursor.getLong(cursor.getColumnIndex(QuestionModelEntityTable.QUESTION_ID_COLUMN));

        return new QuestionModelEntity(
                id,
                arsId,
                lockResponses,
                questionId
        );
    }
}
