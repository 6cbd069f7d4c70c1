/*
 * Maps a QuestionSessionEntity to the insert query, the update query and the column values StorIO
 * needs to write it into the question_session table. Both queries use the same six column values
 * from mapToContentValues, and updates are matched on the session id column, which is the table's
 * primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class QuestionSessionEntityStorIOSQLitePutResolver extends DefaultPutResolver<QuestionSessionEntity> {

    @Override
    public InsertQuery mapToInsertQuery(QuestionSessionEntity object) {
        return InsertQuery.builder()
                .table(QuestionSessionEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(QuestionSessionEntity object) {
        // Matching on the primary key limits an update to at most one row.
        return UpdateQuery.builder()
                .table(QuestionSessionEntityTable.NAME)
                .where(QuestionSessionEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(QuestionSessionEntity object) {
        // The capacity of 6 matches the six columns put below, and signaturePresent is stored as 1
        // or 0.
        ContentValues contentValues = new ContentValues(6);

        // A non-null id is written as the primary key. With a null id, SQLite picks the key
        // itself, because the column is INTEGER PRIMARY KEY.
        contentValues.put(QuestionSessionEntityTable.ID_COLUMN, object.getId());

        contentValues.put(QuestionSessionEntityTable.ATTEMPTS_COLUMN, object.getAttempts());

        contentValues.put(QuestionSessionEntityTable.SESSION_TIME_LEFT_SECONDS_COLUMN, object.getSessionTimeLeftSeconds());

        contentValues.put(QuestionSessionEntityTable.SIGNATURE_PRESENT_COLUMN, object.getSignaturePresent());

        contentValues.put(QuestionSessionEntityTable.ASSESSMENT_STARTING_SCREEN_COLUMN, object.getAssessmentStartingScreen());

        contentValues.put(QuestionSessionEntityTable.ASSESSMENT_STARTING_SCREEN_MESSAGE_COLUMN, object.getAssessmentStartingScreenMessage());

        return contentValues;
    }
}
