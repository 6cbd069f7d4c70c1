/*
 * Maps an ArsModelEntity to the statements StorIO's DefaultPutResolver runs for ars_models. The
 * resolver looks for a row through the update query's id filter, updates that row when one is
 * found and inserts otherwise, writing the 11 columns from mapToContentValues in either case.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ArsModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<ArsModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(ArsModelEntity object) {
        return InsertQuery.builder()
                .table(ArsModelEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(ArsModelEntity object) {
        return UpdateQuery.builder()
                .table(ArsModelEntityTable.NAME)
                .where("id = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(ArsModelEntity object) {
        // The 11 keys are literals matching ArsModelEntityTable's column values; a null getter
        // result is still put, so an update overwrites that column with NULL.
        ContentValues contentValues = new ContentValues(11);

        contentValues.put("id", object.getId());
        // A Boolean is bound as 1 or 0, the same encoding that the get resolver's == 1 test reads
        // back.
        contentValues.put("by_question", object.getByQuestion());
        contentValues.put("closed_date", object.getClosedDate());
        contentValues.put("current_question_id", object.getCurrentQuestionId());
        contentValues.put("event_id", object.getEventId());
        contentValues.put("last_sent_date", object.getLastSentDate());
        contentValues.put("name", object.getName());
        contentValues.put("opened_date", object.getOpenedDate());
        contentValues.put("question_set_id", object.getQuestionSetId());
        contentValues.put("seminar_ars_instance_id", object.getSeminarArsInstanceId());
        contentValues.put("seminar_id", object.getSeminarId());

        return contentValues;
    }
}
