/*
 * Supplies StorIO with the insert query, the update query and the column values for writing a
 * QuestionModelEntity into ars_question_models. Updates match rows on the text id column, and the
 * same four values serve for both insert and update.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class QuestionModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<QuestionModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(QuestionModelEntity object) {
        return InsertQuery.builder()
                .table(QuestionModelEntityTable.NAME)
                .build();
    }

    /**
     * Matches on id, the table's primary key, so an update touches at most one row.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(QuestionModelEntity object) {
        return UpdateQuery.builder()
                .table(QuestionModelEntityTable.NAME)
                .where(QuestionModelEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(QuestionModelEntity object) {
        // The capacity of 4 matches the four columns put below, and lockResponses is stored as 1
        // or 0.
        ContentValues contentValues = new ContentValues(4);

        contentValues.put(QuestionModelEntityTable.ID_COLUMN, object.getId());

        contentValues.put(QuestionModelEntityTable.ARS_ID_COLUMN, object.getArsId());

        contentValues.put(QuestionModelEntityTable.LOCK_RESPONSES_COLUMN, object.getLockResponses());

        contentValues.put(QuestionModelEntityTable.QUESTION_ID_COLUMN, object.getQuestionId());

        return contentValues;
    }
}
