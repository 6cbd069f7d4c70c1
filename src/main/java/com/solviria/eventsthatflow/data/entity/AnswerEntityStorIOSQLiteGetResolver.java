/*
 * Reads one answers row into an AnswerEntity, passing nine column values to its constructor in the
 * same order the put resolver writes them.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * StorIoGetResolver for {@link AnswerEntity}; NULL cells stay null.
 */
public class AnswerEntityStorIOSQLiteGetResolver extends DefaultGetResolver<AnswerEntity> {

    @Override
    public AnswerEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Numeric columns are checked with isNull first because getLong, getFloat and getInt give
        // 0 for a NULL cell, which could not be told apart from a real 0.
        Long answerId = null;
        if (!cursor.isNull(cursor.getColumnIndex("answer_answer_id"))) {
            answerId = cursor.getLong(cursor.getColumnIndex("answer_answer_id"));
        }
        Long parentAnswerId = null;
        if (!cursor.isNull(cursor.getColumnIndex("answer_parent_answer_id"))) {
            parentAnswerId = cursor.getLong(cursor.getColumnIndex("answer_parent_answer_id"));
        }
        Float weight = null;
        if (!cursor.isNull(cursor.getColumnIndex("answer_weight"))) {
            weight = cursor.getFloat(cursor.getColumnIndex("answer_weight"));
        }
        Boolean singleSelectMode = null;
        if (!cursor.isNull(cursor.getColumnIndex("answer_is_single_select_mode"))) {
            // The flag is stored as an integer: only 1 reads back as true, so 0 and any other
            // number become false.
            singleSelectMode = cursor.getInt(cursor.getColumnIndex("answer_is_single_select_mode")) == 1;
        }
        // Text columns need no check, since getString already returns null for a NULL cell.
        String answerImage = cursor.getString(cursor.getColumnIndex("answer_answer_image"));
        Long questionId = null;
        if (!cursor.isNull(cursor.getColumnIndex("answer_question_id"))) {
            questionId = cursor.getLong(cursor.getColumnIndex("answer_question_id"));
        }
        String answerLabel = cursor.getString(cursor.getColumnIndex("answer_answer_label"));
        String answerText = cursor.getString(cursor.getColumnIndex("answer_answer_text"));
        Integer ordinal = null;
        if (!cursor.isNull(cursor.getColumnIndex("answer_ordinal"))) {
            ordinal = cursor.getInt(cursor.getColumnIndex("answer_ordinal"));
        }
        // Arguments are positional: answerId, parentAnswerId and questionId are all Long, so
        // swapping them here would compile and silently mix up the ids.
        return new AnswerEntity(answerId, parentAnswerId, weight, singleSelectMode, answerImage,
                questionId, answerLabel, answerText, ordinal);
    }
}
