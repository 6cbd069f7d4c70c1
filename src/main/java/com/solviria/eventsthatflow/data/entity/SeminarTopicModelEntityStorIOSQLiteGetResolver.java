/*
 * Reads the cursor's current row into a topic entity holding its id and name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarTopicModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarTopicModelEntity> {

    @Override
    public SeminarTopicModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The id is checked for NULL before it is read, so a NULL value becomes a null id rather
        // than a number.
        Long seminarTopicId = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarTopicModelEntityTable.SEMINAR_TOPIC_ID_COLUMN))) {
            seminarTopicId = cursor.getLong(cursor.getColumnIndex(SeminarTopicModelEntityTable.SEMINAR_TOPIC_ID_COLUMN));
        }

        String name = cursor.getString(cursor.getColumnIndex(SeminarTopicModelEntityTable.NAME_COLUMN));

        return new SeminarTopicModelEntity(seminarTopicId, name);
    }
}
