/*
 * Rebuilds one QuestionSetSessionEntity from the current cursor row. The three id columns are
 * INTEGER and are read as nullable Long. Each is checked with isNull first, so an unset id reaches
 * the entity as null instead of as a number. The disclaimer is read as text without a check. The
 * column names are literals that must match QuestionSetSessionEntityTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class QuestionSetSessionEntityStorIOSQLiteGetResolver extends DefaultGetResolver<QuestionSetSessionEntity>{

    @Override
    public QuestionSetSessionEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long questionSetId = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_session_question_set_id"))){
            questionSetId = cursor.getLong(cursor.getColumnIndex("question_set_session_question_set_id"));
        }
        Long questionSessionId = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_session_question_session_id"))){
            questionSessionId = cursor.getLong(cursor.getColumnIndex("question_set_session_question_session_id"));
        }
        Long currentAssessmentId = null;
        if(!cursor.isNull(cursor.getColumnIndex("question_set_session_current_assessment_id"))){
            currentAssessmentId = cursor.getLong(cursor.getColumnIndex("question_set_session_current_assessment_id"));
        }
        String disclaimer = cursor.getString(cursor.getColumnIndex("question_set_session_disclaimer"));

        // The argument order must follow the constructor: question set id, session id, current
        // assessment id, then disclaimer.
        return new QuestionSetSessionEntity(questionSetId, questionSessionId, currentAssessmentId, disclaimer);
    }
}
