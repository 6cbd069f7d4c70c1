/*
 * Deletes a material item row by matching all three columns of the table's composite key: event
 * short info ID, modality ID and progress.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarHomeSectionMaterialItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarHomeSectionMaterialItemEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(SeminarHomeSectionMaterialItemEntity object) {
        // Progress is a REAL compared for equality, so the entity must carry exactly the stored
        // progress value, for example 0.5 and not 0.50001, for its row to be deleted.
        return DeleteQuery.builder()
                .table(SeminarHomeSectionMaterialItemEntityTable.NAME)
                .where(SeminarHomeSectionMaterialItemEntityTable.EVENT_SHORT_INFO_ID_COLUMN + " = ? AND " +
                        SeminarHomeSectionMaterialItemEntityTable.SEMINAR_MODALITY_INFO_ID_COLUMN + " = ? AND " +
                        SeminarHomeSectionMaterialItemEntityTable.SEMINAR_MODALITY_PROGRESS_COLUMN + " = ?")
                .whereArgs(object.get_eventShortInfoId(), object.get_seminarModalityInfoId(), object.get_seminarModalityProgress())
                .build();
    }
}
