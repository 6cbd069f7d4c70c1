/*
 * Tells StorIO how to store an AnswerEntity: the insert names the answers table, the update
 * matches the row by answer_answer_id, and the content values supply all nine columns for either.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * StorIoPutResolver for {@link AnswerEntity}; table and column names are the answers table's, as
 * in {@link AnswerEntityStorIOSQLiteDeleteResolver}.
 */
public class AnswerEntityStorIOSQLitePutResolver extends DefaultPutResolver<AnswerEntity> {

    @Override
    public InsertQuery mapToInsertQuery(AnswerEntity object) {
        return InsertQuery.builder()
                .table("answers")
                .build();
    }

    /**
     * DefaultPutResolver tries this update first and inserts only when it changes no row, so an
     * answer whose id already exists is overwritten, not duplicated.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(AnswerEntity object) {
        return UpdateQuery.builder()
                .table("answers")
                .where("answer_answer_id = ?")
                .whereArgs(object.getAnswerId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(AnswerEntity object) {
        // Capacity 9 matches the nine puts below; a new column needs a put here and a read in the
        // get resolver.
        ContentValues contentValues = new ContentValues(9);

        contentValues.put("answer_answer_id", object.getAnswerId());
        contentValues.put("answer_parent_answer_id", object.getParentAnswerId());
        contentValues.put("answer_weight", object.getWeight());
        // The Boolean is stored as 1 or 0, which the get resolver turns back into a flag by
        // comparing with 1.
        contentValues.put("answer_is_single_select_mode", object.getSingleSelectMode());
        contentValues.put("answer_answer_image", object.getAnswerImage());
        contentValues.put("answer_question_id", object.getQuestionId());
        contentValues.put("answer_answer_label", object.getAnswerLabel());
        contentValues.put("answer_answer_text", object.getAnswerText());
        contentValues.put("answer_ordinal", object.getOrdinal());

        return contentValues;
    }
}
