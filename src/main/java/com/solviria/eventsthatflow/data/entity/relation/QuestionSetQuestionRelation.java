/*
 * Defines the table that places question ids inside question set ids, with its schema, row builder
 * and StorIO put resolver. A caller builds a row with create and writes it via getPutResolver; the
 * resolver treats the ContentValues as the row itself. Since the set id and question id together
 * form the primary key, a question can appear in several sets but only once per set.
 */
package com.solviria.eventsthatflow.data.entity.relation;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Relation utility for question to question set
 */

public class QuestionSetQuestionRelation {
    public interface Request {
        String TABLE_NAME = "question_set_question_relations";

        /**
         * Yields "CREATE TABLE question_set_question_relations
         * (question_set_question_relation_question_set_id INTEGER,
         * question_set_question_relation_question_id INTEGER, PRIMARY KEY (...))".
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " " +
                "(" +
                     Column.QUESTION_SET_ID + " INTEGER, " +
                     Column.QUESTION_ID + " INTEGER, " +
                "PRIMARY KEY (" + Column.QUESTION_SET_ID + ", " + Column.QUESTION_ID + ")" +
                ")";
    }

    public interface Column {
        String QUESTION_SET_ID = "question_set_question_relation_question_set_id";
        String QUESTION_ID = "question_set_question_relation_question_id";
    }

    /**
     * For example, create(2, 15) produces a row linking question 15 to question set 2.
     */
    public static ContentValues create(long questionSetId, long questionId) {
        ContentValues values = new ContentValues(2);
        values.put(Column.QUESTION_SET_ID, questionSetId);
        values.put(Column.QUESTION_ID, questionId);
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

            // DefaultPutResolver runs a query with this clause to choose between update and insert
            // for the pair.
            @Override
            protected UpdateQuery mapToUpdateQuery(ContentValues object) {
                return UpdateQuery.builder()
                        .table(Request.TABLE_NAME)
                        .where(Column.QUESTION_SET_ID + " = ? AND " + Column.QUESTION_ID + " = ?")
                        .whereArgs(
                                object.getAsLong(Column.QUESTION_SET_ID),
                                object.getAsLong(Column.QUESTION_ID))
                        .build();
            }

            // The values pass through untouched, so their keys must be the two Column names.
            @Override
            protected ContentValues mapToContentValues(ContentValues object) {
                return object;
            }
        };
    }
}
