/*
 * Provides the insert, update and column values that the library's default put uses to store a
 * SeminarHomeSectionMaterialItemEntity. The update's WHERE clause also serves as the existence
 * check, and it names all three key columns.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarHomeSectionMaterialItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarHomeSectionMaterialItemEntity> {
    @Override
    public InsertQuery mapToInsertQuery(SeminarHomeSectionMaterialItemEntity object) {
        return InsertQuery.builder()
                .table(SeminarHomeSectionMaterialItemEntityTable.NAME)
                .build();
    }

    /**
     * Because progress is part of the key, a put with a changed progress finds no match and
     * inserts instead. With row (1, 2, 0.5) stored, putting (1, 2, 0.75) leaves both rows in the
     * table.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(SeminarHomeSectionMaterialItemEntity object) {
        return UpdateQuery.builder()
                .table(SeminarHomeSectionMaterialItemEntityTable.NAME)
                .where(SeminarHomeSectionMaterialItemEntityTable.EVENT_SHORT_INFO_ID_COLUMN + " = ? AND " +
                        SeminarHomeSectionMaterialItemEntityTable.SEMINAR_MODALITY_INFO_ID_COLUMN + " = ? AND " +
                        SeminarHomeSectionMaterialItemEntityTable.SEMINAR_MODALITY_PROGRESS_COLUMN + " = ?")
                .whereArgs(object.get_eventShortInfoId(), object.get_seminarModalityInfoId(), object.get_seminarModalityProgress())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarHomeSectionMaterialItemEntity object) {
        // The table has only these three key columns, so an update writes back the same values it
        // matched on.
        final ContentValues contentValues = new ContentValues(3);
        contentValues.put(SeminarHomeSectionMaterialItemEntityTable.EVENT_SHORT_INFO_ID_COLUMN, object.get_eventShortInfoId());
        contentValues.put(SeminarHomeSectionMaterialItemEntityTable.SEMINAR_MODALITY_INFO_ID_COLUMN, object.get_seminarModalityInfoId());
        contentValues.put(SeminarHomeSectionMaterialItemEntityTable.SEMINAR_MODALITY_PROGRESS_COLUMN, object.get_seminarModalityProgress());
        return contentValues;
    }

}
