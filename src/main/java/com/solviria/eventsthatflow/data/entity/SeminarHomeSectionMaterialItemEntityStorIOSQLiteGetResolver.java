/*
 * Rebuilds a SeminarHomeSectionMaterialItemEntity from one cursor row, reading its two IDs as
 * longs and its progress as a double.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarHomeSectionMaterialItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarHomeSectionMaterialItemEntity> {
    @Override
    public SeminarHomeSectionMaterialItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Each value starts as null and is read only when its column is not NULL, so missing
        // values stay null in the entity instead of becoming 0.
        Long _eventShortInfoId = null;
        final int _columnIndexEventShortInfoId = cursor.getColumnIndex(SeminarHomeSectionMaterialItemEntityTable.EVENT_SHORT_INFO_ID_COLUMN);
        if (!cursor.isNull(_columnIndexEventShortInfoId)) {
            _eventShortInfoId = cursor.getLong(_columnIndexEventShortInfoId);
        }
        Long _modalityInfoId = null;
        final int _columnIndexModalityInfoId = cursor.getColumnIndex(SeminarHomeSectionMaterialItemEntityTable.SEMINAR_MODALITY_INFO_ID_COLUMN);
        if (!cursor.isNull(_columnIndexModalityInfoId)) {
            _modalityInfoId = cursor.getLong(_columnIndexModalityInfoId);
        }
        Double _modalityProgress = null;
        final int _columnIndexModalityProgress = cursor.getColumnIndex(SeminarHomeSectionMaterialItemEntityTable.SEMINAR_MODALITY_PROGRESS_COLUMN);
        if (!cursor.isNull(_columnIndexModalityProgress)) {
            // Progress is read with getDouble to match the REAL column type, so a fractional value
            // such as 0.75 keeps its fraction.
            _modalityProgress = cursor.getDouble(_columnIndexModalityProgress);
        }

        // Arguments go in key order: event short info ID, modality ID, progress.
        return new SeminarHomeSectionMaterialItemEntity(_eventShortInfoId, _modalityInfoId, _modalityProgress);
    }
}
