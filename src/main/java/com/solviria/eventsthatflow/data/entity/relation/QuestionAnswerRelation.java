/*
 * Defines a many-to-many table between question ids and answer ids, with the CREATE TABLE
 * statement, a row builder and a StorIO put resolver. create stores both ids under the Column
 * names, and the resolver writes that ContentValues unchanged. The update query matches on both
 * ids, so a put either refreshes an existing pair or inserts a new one.
 */
package com.solviria.eventsthatflow.data.entity.relation;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Question to answer many-to-many relation
 */

public class QuestionAnswerRelation {
    public interface Request {
        String TABLE_NAME = "question_answer_relations";

        /**
         * Composite primary key: the same answer id may link to many questions and the reverse.
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " " +
                "(" +
                    Column.QUESTION_ID + " INTEGER, " +
                    Column.ANSWER_ID + " INTEGER, " +
                "PRIMARY KEY(" + Column.QUESTION_ID + ", " + Column.ANSWER_ID + ")" +
                ")";
    }

    public interface Column {
        String QUESTION_ID = "question_answer_relation_question_id";
        String ANSWER_ID = "question_answer_relation_answer_id";
    }

    /**
     * Ids are boxed Long values; getAsLong in the update query reads them back as Long.
     */
    public static ContentValues create(Long questionId, Long answerId) {
        ContentValues values = new ContentValues(2);
        values.put(Column.QUESTION_ID, questionId);
        values.put(Column.ANSWER_ID, answerId);
        return values;
    }

    public static PutResolver<ContentValues> getPutResolver() {
        return new DefaultPutResolver<ContentValues>() {
            @Override
            protected InsertQuery mapToInsertQuery(ContentValues object) {
                return InsertQuery.builder()
                        .table(Request.TABLE_NAME)
                        .build();
            }

            // Binds question id, then answer id, matching the placeholder order in the where
            // clause.
            @Override
            protected UpdateQuery mapToUpdateQuery(ContentValues object) {
                return UpdateQuery.builder()
                        .table(Request.TABLE_NAME)
                        .where(Column.QUESTION_ID + " = ? AND " + Column.ANSWER_ID + " = ?")
                        .whereArgs(
                                object.getAsLong(Column.QUESTION_ID),
                                object.getAsLong(Column.ANSWER_ID))
                        .build();
            }

            // Writes the row exactly as create built it.
            @Override
            protected ContentValues mapToContentValues(ContentValues object) {
                return object;
            }
        };
    }
}
