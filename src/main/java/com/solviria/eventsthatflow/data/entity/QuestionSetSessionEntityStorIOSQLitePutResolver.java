/*
 * Maps a QuestionSetSessionEntity to an upsert on question_set_sessions. StorIO uses the update
 * query's where clause on the question set id to decide whether to update an existing row or
 * insert a new one. Either way it writes the four values from mapToContentValues. Because that id
 * is the primary key, each question set holds at most one session row, and putting a new session
 * for it replaces the old one.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class QuestionSetSessionEntityStorIOSQLitePutResolver extends DefaultPutResolver<QuestionSetSessionEntity> {

    @Override
    public InsertQuery mapToInsertQuery(QuestionSetSessionEntity object) {
        return InsertQuery.builder()
                .table(QuestionSetSessionEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(QuestionSetSessionEntity object) {
        return UpdateQuery.builder()
                .table(QuestionSetSessionEntityTable.NAME)
                .where("question_set_session_question_set_id = ?")
                .whereArgs(object.get_questionSetId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(QuestionSetSessionEntity object) {
        ContentValues contentValues = new ContentValues(4);

        contentValues.put("question_set_session_question_set_id", object.get_questionSetId());
        contentValues.put("question_set_session_question_session_id", object.get_questionSessionId());
        contentValues.put("question_set_session_current_assessment_id", object.getCurrentAssessmentId());
        contentValues.put("question_set_session_disclaimer", object.getDisclaimer());
        return contentValues;
    }
}
