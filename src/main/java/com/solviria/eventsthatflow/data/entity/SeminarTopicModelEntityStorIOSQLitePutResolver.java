/*
 * Gives StorIO's put for topics an insert into seminar_topics, an update matched on the topic id,
 * and the id and name values used by either. DefaultPutResolver updates when that id's row exists
 * and inserts otherwise.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarTopicModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarTopicModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarTopicModelEntity object) {
        return InsertQuery.builder()
                .table(SeminarTopicModelEntityTable.NAME)
                .build();
    }

    /**
     * The update is keyed on the primary key, so at most one row changes.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(SeminarTopicModelEntity object) {
        return UpdateQuery.builder()
                .table(SeminarTopicModelEntityTable.NAME)
                .where(SeminarTopicModelEntityTable.SEMINAR_TOPIC_ID_COLUMN + " = ?")
                .whereArgs(object.getSeminarTopicId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarTopicModelEntity object) {
        ContentValues contentValues = new ContentValues(2);
        // If the id is null, SQLite's INTEGER PRIMARY KEY assigns the inserted row a fresh id.
        contentValues.put(SeminarTopicModelEntityTable.SEMINAR_TOPIC_ID_COLUMN, object.getSeminarTopicId());
        contentValues.put(SeminarTopicModelEntityTable.NAME_COLUMN, object.getName());
        return contentValues;
    }
}
