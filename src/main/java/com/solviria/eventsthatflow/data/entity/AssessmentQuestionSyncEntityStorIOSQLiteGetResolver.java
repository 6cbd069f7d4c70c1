/*
 * Rebuilds one AssessmentQuestionSyncEntity from the cursor's current row, using column names that
 * all carry the assessment_question_sync_ prefix. The three ids are checked with isNull, so a NULL
 * reaches the entity as null rather than 0.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class AssessmentQuestionSyncEntityStorIOSQLiteGetResolver extends DefaultGetResolver<AssessmentQuestionSyncEntity> {

    @Override
    public AssessmentQuestionSyncEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {

        Long _id = null;
        if (!cursor.isNull(cursor.getColumnIndex("assessment_question_sync_id"))) {
            _id = cursor.getLong(cursor.getColumnIndex("assessment_question_sync_id"));
        }

        Long _questionSessionId = null;
        if (!cursor.isNull(cursor.getColumnIndex("assessment_question_sync_question_session_id"))) {
            _questionSessionId = cursor.getLong(cursor.getColumnIndex("assessment_question_sync_question_session_id"));
        }

        Long _questionId = null;
        if (!cursor.isNull(cursor.getColumnIndex("assessment_question_sync_question_id"))) {
            _questionId = cursor.getLong(cursor.getColumnIndex("assessment_question_sync_question_id"));
        }

        // No null check is needed here: a NULL json column already comes back from getString as
        // null, and the text is passed on without being parsed.
        String _json = cursor.getString(cursor.getColumnIndex("assessment_question_sync_json"));

        return new AssessmentQuestionSyncEntity(_id, _questionSessionId, _questionId, _json);
    }

}
